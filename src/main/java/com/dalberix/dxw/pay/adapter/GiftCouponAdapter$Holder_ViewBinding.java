/*
 * Wires the four text views of a gift-coupon row into a GiftCouponAdapter.Holder, then clears them
 * again on unbind. The constructor looks each view up by id inside the given row view and stores
 * it in the matching holder field.
 */
package com.dalberix.dxw.pay.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class GiftCouponAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so it marks whether the bindings are
   * still live.
   */
  private GiftCouponAdapter.Holder holder;

  @UiThread
  public GiftCouponAdapter$Holder_ViewBinding(GiftCouponAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCouponAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind finds holder already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvPrice = null;
    holder.tvDesc = null;
    holder.tvExpire = null;
  }
}
