/*
 * Looks up the three LinearLayouts and the StockCashFlowChart of TodayCashFlowAdapter.Holder in a
 * row and clears them on unbind. Every lookup is required and typed, so a missing id or wrong view
 * class fails at bind time with the field named.
 */
package com.dalberix.dxw.stock.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.view.StockCashFlowChart;

public class TodayCashFlowAdapter$Holder_ViewBinding implements Unbinder {
  private TodayCashFlowAdapter.Holder holder;

  @UiThread
  public TodayCashFlowAdapter$Holder_ViewBinding(TodayCashFlowAdapter.Holder holder,
      View source) {
    this.holder = holder;

    holder.bpZiJinLayout = Utils.findRequiredViewAsType(source, R.id.layout_zijin_pankou, "field 'bpZiJinLayout'", LinearLayout.class);
    holder.bpZiJinLeft = Utils.findRequiredViewAsType(source, R.id.layout_zijin_left, "field 'bpZiJinLeft'", LinearLayout.class);
    holder.bpZiJinRight = Utils.findRequiredViewAsType(source, R.id.layout_zijin_right, "field 'bpZiJinRight'", LinearLayout.class);
    // The view at bar_chart_pankou_custom must be a StockCashFlowChart.
    holder.stockPanKouDataChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_pankou_custom, "field 'stockPanKouDataChart'", StockCashFlowChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayCashFlowAdapter.Holder holder = this.holder;
    // Unbinding twice throws because the first call already dropped the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.bpZiJinLayout = null;
    holder.bpZiJinLeft = null;
    holder.bpZiJinRight = null;
    holder.stockPanKouDataChart = null;
  }
}
