/*
 * Binds the shared price header views of a StockBaseFragment.BaseStockHeaderWrap to the views
 * found under a given root, and clears them again. The constructor looks up each view by its
 * resource id and stores it directly into the target's fields. unbind reverses this once, nulling
 * every bound field so the holder no longer references the view tree.
 */
package com.dalberix.dxw.stock.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class StockBaseFragment$BaseStockHeaderWrap_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards marks the binding as already cleared.
   */
  private StockBaseFragment.BaseStockHeaderWrap target;

  @UiThread
  public StockBaseFragment$BaseStockHeaderWrap_ViewBinding(StockBaseFragment.BaseStockHeaderWrap target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with the id or the view is not a TextView,
    // so the layout under source must contain every one of these ids.
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.text_price1, "field 'txtPrice'", TextView.class);
    target.txtDelta = Utils.findRequiredViewAsType(source, R.id.text_delta1, "field 'txtDelta'", TextView.class);
    target.txtDeltaPercent = Utils.findRequiredViewAsType(source, R.id.text_delta_percent1, "field 'txtDeltaPercent'", TextView.class);
    target.txtOpen = Utils.findRequiredViewAsType(source, R.id.text_open_value, "field 'txtOpen'", TextView.class);
    target.txtHigh = Utils.findRequiredViewAsType(source, R.id.text_gao_value, "field 'txtHigh'", TextView.class);
    target.txtLow = Utils.findRequiredViewAsType(source, R.id.text_low_value, "field 'txtLow'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.text_e_value, "field 'txtAmount'", TextView.class);
    target.txtStop = Utils.findRequiredViewAsType(source, R.id.text_stop1, "field 'txtStop'", TextView.class);
    // These two are bound as plain View with no type check; BaseStockHeaderWrap hides both in
    // landscape right after binding.
    target.ivRightLine = Utils.findRequiredView(source, R.id.iv_right_line, "field 'ivRightLine'");
    target.ivRightArrow = Utils.findRequiredView(source, R.id.iv_show_stock_block_info, "field 'ivRightArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment.BaseStockHeaderWrap target = this.target;
    // A second unbind fails fast here instead of nulling fields again; subclasses call
    // super.unbind() last, so this check runs after their own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtDelta = null;
    target.txtDeltaPercent = null;
    target.txtOpen = null;
    target.txtHigh = null;
    target.txtLow = null;
    target.txtAmount = null;
    target.txtStop = null;
    target.ivRightLine = null;
    target.ivRightArrow = null;
  }
}
