/*
 * Connects CouponBannerWrap's fields to views found by id in the source view; this is the binding
 * that ButterKnife.bind runs for that class, and unbind later sets those fields to null. The
 * constructor assigns the package-private fields directly, so those fields cannot be made private.
 */
package com.dalberix.dxw.coupon.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CouponBannerWrap_ViewBinding implements Unbinder {
  private CouponBannerWrap target;

  @UiThread
  public CouponBannerWrap_ViewBinding(CouponBannerWrap target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.vgCouponBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_coupon_banner_parent, "field 'vgCouponBannerParent'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    // Assigned as a plain View, so no type check is made.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponBannerWrap target = this.target;
    // The target is cleared before its fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCouponBannerParent = null;
    target.tvName = null;
    target.llCoupons = null;
    target.tvGet = null;
    target.vBottomLine = null;
  }
}
