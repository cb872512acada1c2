/*
 * Looks up each view annotated with BindView in StockFundHoldsWrap by id under the source view,
 * assigns it to the matching field, and sets those fields back to null in unbind.
 */
package com.dalberix.dxw.fund.hold.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.newchlayout.NewCHLayoutUnScroll;

public class StockFundHoldsWrap_ViewBinding implements Unbinder {
  private StockFundHoldsWrap target;

  @UiThread
  public StockFundHoldsWrap_ViewBinding(StockFundHoldsWrap target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.vgPart1 = Utils.findRequiredViewAsType(source, R.id.vg_part1, "field 'vgPart1'", ViewGroup.class);
    target.tvOutsizeFund = Utils.findRequiredViewAsType(source, R.id.tv_outsize_fund, "field 'tvOutsizeFund'", TextView.class);
    target.tvInnerFund = Utils.findRequiredViewAsType(source, R.id.tv_inner_fund, "field 'tvInnerFund'", TextView.class);
    target.tvHoldDesc = Utils.findRequiredViewAsType(source, R.id.tv_hold_desc, "field 'tvHoldDesc'", TextView.class);
    // vLineHold and vLineTime are plain View fields, so they are found without a type check.
    target.vLineHold = Utils.findRequiredView(source, R.id.v_line_hold, "field 'vLineHold'");
    target.tlTime = Utils.findRequiredViewAsType(source, R.id.tl_time, "field 'tlTime'", XTabLayout.class);
    target.vLineTime = Utils.findRequiredView(source, R.id.v_line_time, "field 'vLineTime'");
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", NewCHLayoutUnScroll.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.vgViewMore = Utils.findRequiredViewAsType(source, R.id.vg_view_more, "field 'vgViewMore'", ViewGroup.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFundHoldsWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTips = null;
    target.vgPart1 = null;
    target.tvOutsizeFund = null;
    target.tvInnerFund = null;
    target.tvHoldDesc = null;
    target.vLineHold = null;
    target.tlTime = null;
    target.vLineTime = null;
    target.chContent = null;
    target.tvEmpty = null;
    target.vgViewMore = null;
    target.tvViewMore = null;
  }
}
