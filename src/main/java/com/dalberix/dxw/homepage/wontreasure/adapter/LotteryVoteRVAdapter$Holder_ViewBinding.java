/*
 * ButterKnife-style binder for LotteryVoteRVAdapter.Holder: the constructor looks up each row view
 * by id in the inflated item and stores it in the holder's package-private fields, and unbind()
 * nulls those fields again. The binding must be created once per holder and unbound at most once.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LotteryVoteRVAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which also marks the binding as
   * released.
   */
  private LotteryVoteRVAdapter.Holder target;

  @UiThread
  public LotteryVoteRVAdapter$Holder_ViewBinding(LotteryVoteRVAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change surfaces at binding time rather than on first use.
    target.vgStockPart = Utils.findRequiredViewAsType(source, R.id.vg_stock_part, "field 'vgStockPart'", ViewGroup.class);
    target.tvNoStock = Utils.findRequiredViewAsType(source, R.id.tv_no_sotck, "field 'tvNoStock'", TextView.class);
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    target.tvVoteCode = Utils.findRequiredViewAsType(source, R.id.tv_vote_code, "field 'tvVoteCode'", TextView.class);
    // vSplit is typed as plain View, so only presence is checked, not its class.
    target.vSplit = Utils.findRequiredView(source, R.id.v_splite, "field 'vSplit'");
    target.tvVoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_user_count, "field 'tvVoteUserCount'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryVoteRVAdapter.Holder target = this.target;
    // A second unbind() call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds on to the
    // holder.
    this.target = null;

    target.vgStockPart = null;
    target.tvNoStock = null;
    target.tvVoteName = null;
    target.tvVoteCode = null;
    target.vSplit = null;
    target.tvVoteUserCount = null;
    target.tvVoteNum = null;
  }
}
