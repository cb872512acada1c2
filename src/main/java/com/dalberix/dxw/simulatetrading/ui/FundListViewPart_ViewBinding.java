/*
 * Fills the twelve view fields of a FundListViewPart from a root view and clears them again on
 * unbind.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of FundListViewPart by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class FundListViewPart_ViewBinding implements Unbinder {
  /**
   * The part whose fields are filled; unbind sets it to null, which marks this binding as used up.
   */
  private FundListViewPart target;

  @UiThread
  public FundListViewPart_ViewBinding(FundListViewPart target, View source) {
    this.target = target;

    // The lookups run in order, so the first missing id stops binding and leaves that field and
    // every later one null.
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.tvProfitPercent = Utils.findRequiredViewAsType(source, R.id.tv_profit_percent, "field 'tvProfitPercent'", TextView.class);
    target.tvProfitAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tvProfitAmount'", TextView.class);
    target.tvProfitDate = Utils.findRequiredViewAsType(source, R.id.tv_profit_date, "field 'tvProfitDate'", TextView.class);
    target.tvZhishuPercent = Utils.findRequiredViewAsType(source, R.id.tv_zhishu_percent, "field 'tvZhishuPercent'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // vgTimeFilter is bound as a plain ViewGroup, so any container type in the layout satisfies
    // it.
    target.vgTimeFilter = Utils.findRequiredViewAsType(source, R.id.vg_time_filter, "field 'vgTimeFilter'", ViewGroup.class);
    target.tvFilterStart = Utils.findRequiredViewAsType(source, R.id.tv_filter_start, "field 'tvFilterStart'", TextView.class);
    target.tvFilterEnd = Utils.findRequiredViewAsType(source, R.id.tv_filter_end, "field 'tvFilterEnd'", TextView.class);
    target.tvFilterConfirm = Utils.findRequiredViewAsType(source, R.id.tv_filter_confirm, "field 'tvFilterConfirm'", TextView.class);
    // slParent must be a SmartRefreshLayout, since FundListViewPart sets its refresh and load-more
    // listeners.
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundListViewPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.tvProfitPercent = null;
    target.tvProfitAmount = null;
    target.tvProfitDate = null;
    target.tvZhishuPercent = null;
    target.llInfo = null;
    target.vgTimeFilter = null;
    target.tvFilterStart = null;
    target.tvFilterEnd = null;
    target.tvFilterConfirm = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
