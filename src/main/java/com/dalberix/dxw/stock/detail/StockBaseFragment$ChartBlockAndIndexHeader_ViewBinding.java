/*
 * Binds the index and concept header views of a StockBaseFragment.ChartBlockAndIndexHeader to the
 * views under a given root, and nulls them again on unbind. It does not extend the base header
 * binding because it reads a separate set of ids, such as text_price rather than text_price1. This
 * keeps the index header layout independent of the stock header layout.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$ChartBlockAndIndexHeader_ViewBinding implements Unbinder {
  private StockBaseFragment.ChartBlockAndIndexHeader target;

  @UiThread
  public StockBaseFragment$ChartBlockAndIndexHeader_ViewBinding(
      StockBaseFragment.ChartBlockAndIndexHeader target, View source) {
    this.target = target;

    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'txtPrice'", TextView.class);
    target.txtDelta = Utils.findRequiredViewAsType(source, R.id.text_delta, "field 'txtDelta'", TextView.class);
    target.txtDeltaPercent = Utils.findRequiredViewAsType(source, R.id.text_delta_percent, "field 'txtDeltaPercent'", TextView.class);
    target.txtOpen = Utils.findRequiredViewAsType(source, R.id.text_open, "field 'txtOpen'", TextView.class);
    target.txtHigh = Utils.findRequiredViewAsType(source, R.id.text_high, "field 'txtHigh'", TextView.class);
    target.txtLow = Utils.findRequiredViewAsType(source, R.id.text_low, "field 'txtLow'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'txtAmount'", TextView.class);
    // The right-hand line and arrow are bound as plain Views; the header's constructor hides both
    // after binding in every orientation.
    target.ivRightLine = Utils.findRequiredView(source, R.id.iv_right_line_index, "field 'ivRightLine'");
    target.ivRightArrow = Utils.findRequiredView(source, R.id.iv_show_stock_block_info_index, "field 'ivRightArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment.ChartBlockAndIndexHeader target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtDelta = null;
    target.txtDeltaPercent = null;
    target.txtOpen = null;
    target.txtHigh = null;
    target.txtLow = null;
    target.txtAmount = null;
    target.ivRightLine = null;
    target.ivRightArrow = null;
  }
}
