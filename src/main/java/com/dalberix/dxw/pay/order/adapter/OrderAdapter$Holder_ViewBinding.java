/*
 * Connects an OrderAdapter.Holder to the views of its row. The constructor looks up each view id
 * under the given source view and stores the result in the matching holder field. unbind later
 * sets those same fields back to null. The constructor must run before the holder touches any
 * view, and unbind can succeed only once per binding.
 */
package com.dalberix.dxw.pay.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class OrderAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and later calls use that null
   * to tell that the binding is already cleared.
   */
  private OrderAdapter.Holder target;

  @UiThread
  public OrderAdapter$Holder_ViewBinding(OrderAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class. The quoted field name goes into that error, so a layout mismatch shows up
    // when the holder is created rather than as a later null.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.vgKV3 = Utils.findRequiredViewAsType(source, R.id.vg_kv_3, "field 'vgKV3'", ViewGroup.class);
    // Looked up without a type, so it stays a plain View; the adapter only changes its visibility.
    target.vGiftLine = Utils.findRequiredView(source, R.id.v_gift_line, "field 'vGiftLine'");
    target.vgGift = Utils.findRequiredViewAsType(source, R.id.vg_gift, "field 'vgGift'", ViewGroup.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvLastPay = Utils.findRequiredViewAsType(source, R.id.tv_last_pay, "field 'tvLastPay'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.vgOrderInfo = Utils.findRequiredViewAsType(source, R.id.vg_order_info, "field 'vgOrderInfo'", ViewGroup.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_operate_time, "field 'tvOperateTime'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    // All three key views are required, so none is null and the list holds three entries. Their
    // order is key 1, 2, 3, which matches the index the adapter uses for info entries.
    target.listKeys = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_key_1, "field 'listKeys'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_key_2, "field 'listKeys'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_key_3, "field 'listKeys'", TextView.class));
    target.listValues = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'listValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'listValues'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'listValues'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.Holder target = this.target;
    // A second call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row views.
    target.ivIcon = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvCancel = null;
    target.vgKV3 = null;
    target.vGiftLine = null;
    target.vgGift = null;
    target.tvGift = null;
    target.vgCoupon = null;
    target.tvCouponTips = null;
    target.tvLastPay = null;
    target.tvLastTime = null;
    target.vgOrderInfo = null;
    target.tvOrderInfo = null;
    target.tvOperateTime = null;
    target.tvSubscribe = null;
    target.listKeys = null;
    target.listValues = null;
  }
}
