/*
 * Wires the six coupon-row views of a CouponChooseAdapter.Holder to its fields, and clears them
 * again. The constructor looks up each view by id under the given row view. unbind nulls the
 * fields, and calling unbind a second time throws IllegalStateException.
 */
package com.dalberix.dxw.coupon.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CouponChooseAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private CouponChooseAdapter.Holder target;

  @UiThread
  public CouponChooseAdapter$Holder_ViewBinding(CouponChooseAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, the call fails
    // with an exception that names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvMoneyOver = Utils.findRequiredViewAsType(source, R.id.tv_money_over, "field 'tvMoneyOver'", TextView.class);
    target.tvExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_expire_desc, "field 'tvExpireDesc'", TextView.class);
    target.cbState = Utils.findRequiredViewAsType(source, R.id.cb_state, "field 'cbState'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChooseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvMoneyOver = null;
    target.tvExpireDesc = null;
    target.cbState = null;
  }
}
