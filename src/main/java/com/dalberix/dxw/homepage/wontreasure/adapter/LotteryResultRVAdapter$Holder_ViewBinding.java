/*
 * Attaches the six views of one LotteryResultRVAdapter grid cell to the holder's fields and
 * releases them on unbind. Every lookup needs the view to exist under its id with the stated type,
 * and otherwise throws with the field name. unbind clears target first, so it succeeds once and
 * throws on any later call.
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

public class LotteryResultRVAdapter$Holder_ViewBinding implements Unbinder {
  private LotteryResultRVAdapter.Holder target;

  @UiThread
  public LotteryResultRVAdapter$Holder_ViewBinding(LotteryResultRVAdapter.Holder target,
      View source) {
    this.target = target;

    // vg_stock_info and vg_stock_no are the two blocks the adapter swaps by visibility, so the
    // cell layout needs both.
    target.vgStockInfo = Utils.findRequiredViewAsType(source, R.id.vg_stock_info, "field 'vgStockInfo'", ViewGroup.class);
    target.vgStockNo = Utils.findRequiredViewAsType(source, R.id.vg_stock_no, "field 'vgStockNo'", ViewGroup.class);
    target.tvRaiseTime = Utils.findRequiredViewAsType(source, R.id.tv_raise_time, "field 'tvRaiseTime'", TextView.class);
    target.tvRaiseName = Utils.findRequiredViewAsType(source, R.id.tv_raise_name, "field 'tvRaiseName'", TextView.class);
    target.tvRaiseCode = Utils.findRequiredViewAsType(source, R.id.tv_raise_code, "field 'tvRaiseCode'", TextView.class);
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryResultRVAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgStockInfo = null;
    target.vgStockNo = null;
    target.tvRaiseTime = null;
    target.tvRaiseName = null;
    target.tvRaiseCode = null;
    target.tvVoteNum = null;
  }
}
