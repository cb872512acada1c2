/*
 * ButterKnife binding for DealListViewPart. Its constructor, run from ButterKnife.bind in the
 * DealListViewPart constructor, fills each @BindView field from the inflated layout, and unbind
 * sets them all back to null. Each lookup is required, so a layout missing any of the eight ids
 * fails at bind time instead of leaving a null field for later.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.ListLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealListViewPart_ViewBinding implements Unbinder {
  private DealListViewPart target;

  @UiThread
  public DealListViewPart_ViewBinding(DealListViewPart target, View source) {
    // Kept so that unbind can find the object whose fields it clears.
    this.target = target;

    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.vgTimeFilter = Utils.findRequiredViewAsType(source, R.id.vg_time_filter, "field 'vgTimeFilter'", ViewGroup.class);
    target.tvFilterStart = Utils.findRequiredViewAsType(source, R.id.tv_filter_start, "field 'tvFilterStart'", TextView.class);
    target.tvFilterEnd = Utils.findRequiredViewAsType(source, R.id.tv_filter_end, "field 'tvFilterEnd'", TextView.class);
    target.tvFilterConfirm = Utils.findRequiredViewAsType(source, R.id.tv_filter_confirm, "field 'tvFilterConfirm'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", ListLinearLayout.class);
    target.slParent = Utils.findRequiredViewAsType(source, R.id.sl_parent, "field 'slParent'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealListViewPart target = this.target;
    // Unbinding works once; after target is cleared, any further call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; listeners that DealListViewPart already set on these views stay
    // on the views themselves.
    target.tbLayout = null;
    target.vgTimeFilter = null;
    target.tvFilterStart = null;
    target.tvFilterEnd = null;
    target.tvFilterConfirm = null;
    target.llHead = null;
    target.slParent = null;
    target.rvContent = null;
  }
}
