/*
 * Binds and releases the header views held by FragmentWonTreasure.HeaderViewWrap. The constructor
 * looks up each required view in the inflated header by its id and stores it on the wrapper, and
 * unbind sets each of those fields back to null. ButterKnife.bind, called from the wrapper's
 * constructor, creates this object; unbind may then be called once.
 */
package com.dalberix.dxw.homepage.wontreasure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentWonTreasure$HeaderViewWrap_ViewBinding implements Unbinder {
  /**
   * Wrapper whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FragmentWonTreasure.HeaderViewWrap target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view is not of the given class, so the header layout must contain all sixteen ids with
   * matching view types.
   */
  @UiThread
  public FragmentWonTreasure$HeaderViewWrap_ViewBinding(FragmentWonTreasure.HeaderViewWrap target,
      View source) {
    this.target = target;

    target.vgGuessMarket = Utils.findRequiredViewAsType(source, R.id.vg_guess_market, "field 'vgGuessMarket'", ViewGroup.class);
    target.tvGuessMarket = Utils.findRequiredViewAsType(source, R.id.tv_guess_market, "field 'tvGuessMarket'", TextView.class);
    target.tvGuessGo = Utils.findRequiredViewAsType(source, R.id.tv_guess_go, "field 'tvGuessGo'", TextView.class);
    target.vgWonResult = Utils.findRequiredViewAsType(source, R.id.vg_won_result, "field 'vgWonResult'", ViewGroup.class);
    target.tvWonTitle = Utils.findRequiredViewAsType(source, R.id.tv_won_title, "field 'tvWonTitle'", TextView.class);
    target.tvWonResult = Utils.findRequiredViewAsType(source, R.id.tv_won_result, "field 'tvWonResult'", TextView.class);
    target.tvAcountDesc = Utils.findRequiredViewAsType(source, R.id.tv_acount_desc, "field 'tvAcountDesc'", TextView.class);
    target.tvViewReason = Utils.findRequiredViewAsType(source, R.id.tv_view_reason, "field 'tvViewReason'", TextView.class);
    target.gvWonStock = Utils.findRequiredViewAsType(source, R.id.gv_won_stock, "field 'gvWonStock'", RecyclerView.class);
    target.vgViewMore = Utils.findRequiredViewAsType(source, R.id.vg_view_more, "field 'vgViewMore'", ViewGroup.class);
    target.tvPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_title, "field 'tvPoolTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvVoteDesc = Utils.findRequiredViewAsType(source, R.id.tv_vote_desc, "field 'tvVoteDesc'", TextView.class);
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_count, "field 'tvVoteCount'", TextView.class);
    target.tvWinnerGainDesc = Utils.findRequiredViewAsType(source, R.id.tv_winner_gain_desc, "field 'tvWinnerGainDesc'", TextView.class);
    target.tvWinnerGainCount = Utils.findRequiredViewAsType(source, R.id.tv_winner_gain_count, "field 'tvWinnerGainCount'", TextView.class);
  }

  /**
   * Clears the target reference before nulling the view fields, so a second unbind call throws
   * IllegalStateException instead of passing quietly; the wrapper's view fields are null
   * afterwards and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentWonTreasure.HeaderViewWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgGuessMarket = null;
    target.tvGuessMarket = null;
    target.tvGuessGo = null;
    target.vgWonResult = null;
    target.tvWonTitle = null;
    target.tvWonResult = null;
    target.tvAcountDesc = null;
    target.tvViewReason = null;
    target.gvWonStock = null;
    target.vgViewMore = null;
    target.tvPoolTitle = null;
    target.tvIntro = null;
    target.tvVoteDesc = null;
    target.tvVoteCount = null;
    target.tvWinnerGainDesc = null;
    target.tvWinnerGainCount = null;
  }
}
