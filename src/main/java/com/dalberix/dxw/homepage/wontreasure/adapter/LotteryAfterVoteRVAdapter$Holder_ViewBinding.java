/*
 * Connects the eight views of one LotteryAfterVoteRVAdapter row to the holder's fields and nulls
 * them again on unbind. Each lookup searches the row's root view by id and needs the view to exist
 * with the declared type; otherwise it throws an exception that names the field. unbind may run
 * once: it clears target before the fields, so a later call throws.
 */
package com.dalberix.dxw.homepage.wontreasure.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LotteryAfterVoteRVAdapter$Holder_ViewBinding implements Unbinder {
  private LotteryAfterVoteRVAdapter.Holder target;

  @UiThread
  public LotteryAfterVoteRVAdapter$Holder_ViewBinding(LotteryAfterVoteRVAdapter.Holder target,
      View source) {
    this.target = target;

    // vg_stock_info and tv_stock_no are the two blocks the adapter switches between, so both must
    // be in the row layout even though only one is visible at a time.
    target.vgStockInfo = Utils.findRequiredViewAsType(source, R.id.vg_stock_info, "field 'vgStockInfo'", ViewGroup.class);
    target.tvStockNo = Utils.findRequiredViewAsType(source, R.id.tv_stock_no, "field 'tvStockNo'", TextView.class);
    target.ivTicketIcon = Utils.findRequiredViewAsType(source, R.id.iv_ticket_icon, "field 'ivTicketIcon'", ImageView.class);
    target.tvVoteName = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tvVoteName'", TextView.class);
    target.tvVoteCode = Utils.findRequiredViewAsType(source, R.id.tv_vote_code, "field 'tvVoteCode'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
    target.tvRaisePercent = Utils.findRequiredViewAsType(source, R.id.tv_raise_percent, "field 'tvRaisePercent'", TextView.class);
    target.tvVoteUserCount = Utils.findRequiredViewAsType(source, R.id.tv_vote_user_count, "field 'tvVoteUserCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryAfterVoteRVAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgStockInfo = null;
    target.tvStockNo = null;
    target.ivTicketIcon = null;
    target.tvVoteName = null;
    target.tvVoteCode = null;
    target.tvVoteNum = null;
    target.tvRaisePercent = null;
    target.tvVoteUserCount = null;
  }
}
