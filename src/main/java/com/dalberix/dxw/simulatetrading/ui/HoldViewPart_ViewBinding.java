/*
 * Connects each view field of HoldViewPart to the view with the matching id inside the inflated
 * layout, and clears those fields again on unbind. ButterKnife.bind in HoldViewPart runs the
 * constructor. The string given with each id names the field in the error raised when a view is
 * missing or of another type. A layout change that drops or retypes one of these ids therefore
 * fails at bind time rather than later.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HoldViewPart_ViewBinding implements Unbinder  {
  /**
   * Held only between binding and unbind; null means the bindings were already cleared.
   */
  private HoldViewPart target;

  @UiThread
  public HoldViewPart_ViewBinding(HoldViewPart target, View source) {
    this.target = target;

    // Lookups run against source, the root view HoldViewPart inflated, in field order; a missing
    // id stops binding at that point with an exception.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZdf = Utils.findRequiredViewAsType(source, R.id.tv_zdf, "field 'tvZdf'", TextView.class);
    target.vgProfitAll = Utils.findRequiredViewAsType(source, R.id.vg_profit_all, "field 'vgProfitAll'", LinearLayout.class);
    target.tvProfitAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_profit_all_desc, "field 'tvProfitAllDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAmountAll = Utils.findRequiredViewAsType(source, R.id.tv_amount_all, "field 'tvAmountAll'", TextView.class);
    target.tvPercentAll = Utils.findRequiredViewAsType(source, R.id.tv_percent_all, "field 'tvPercentAll'", TextView.class);
    // Looked up as a plain ViewGroup, so any container type works for this id.
    target.vgProfitDay = Utils.findRequiredViewAsType(source, R.id.vg_profit_day, "field 'vgProfitDay'", ViewGroup.class);
    target.tvAmountDay = Utils.findRequiredViewAsType(source, R.id.tv_amount_day, "field 'tvAmountDay'", TextView.class);
    target.tvPercentDay = Utils.findRequiredViewAsType(source, R.id.tv_percent_day, "field 'tvPercentDay'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoldViewPart target = this.target;
    // Guards against a second unbind: target is cleared first, so a repeated call throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the HoldViewPart's references to the views of the layout.
    target.ivBack = null;
    target.tvName = null;
    target.tvZdf = null;
    target.vgProfitAll = null;
    target.tvProfitAllDesc = null;
    target.tvDate = null;
    target.tvAmountAll = null;
    target.tvPercentAll = null;
    target.vgProfitDay = null;
    target.tvAmountDay = null;
    target.tvPercentDay = null;
    target.gvList = null;
    target.tvDetail = null;
    target.llHead = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
