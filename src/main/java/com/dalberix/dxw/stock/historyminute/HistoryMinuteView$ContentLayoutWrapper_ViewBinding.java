/*
 * Binds the eleven views of the history-minute content section to the fields of a
 * ContentLayoutWrapper and releases them again. The constructor looks each view up by id in the
 * given source and assigns it to the wrapper. unbind clears those fields and the held target, so
 * it can run only once for each binding.
 */
package com.dalberix.dxw.stock.historyminute;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.stock.view.StockPanKouDataChart1;

public class HistoryMinuteView$ContentLayoutWrapper_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null the binding counts as cleared.
   */
  private HistoryMinuteView.ContentLayoutWrapper target;

  @UiThread
  public HistoryMinuteView$ContentLayoutWrapper_ViewBinding(HistoryMinuteView.ContentLayoutWrapper target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so the layout must contain all eleven ids.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.layoutFList = Utils.findRequiredViewAsType(source, R.id.layout_f_list, "field 'layoutFList'", LinearLayout.class);
    target.layoutZijinLeft = Utils.findRequiredViewAsType(source, R.id.layout_zijin_left, "field 'layoutZijinLeft'", LinearLayout.class);
    target.stockDataChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_pankou_custom, "field 'stockDataChart'", StockPanKouDataChart1.class);
    target.layoutZijinRight = Utils.findRequiredViewAsType(source, R.id.layout_zijin_right, "field 'layoutZijinRight'", LinearLayout.class);
    target.bpZiJinLayout = Utils.findRequiredViewAsType(source, R.id.layout_zijin_pankou, "field 'bpZiJinLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryMinuteView.ContentLayoutWrapper target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the wrapper's references to the views so they can go with the
    // layout.
    target.layoutHead = null;
    target.txtName = null;
    target.txtPercent = null;
    target.txtPrice = null;
    target.txtDate = null;
    target.imgClose = null;
    target.layoutFList = null;
    target.layoutZijinLeft = null;
    target.stockDataChart = null;
    target.layoutZijinRight = null;
    target.bpZiJinLayout = null;
  }
}
