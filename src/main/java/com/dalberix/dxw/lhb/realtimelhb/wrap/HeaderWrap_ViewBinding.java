/*
 * Fills HeaderWrap's five view fields by looking up each id in the source view and casting it to
 * the field's type. unbind clears them again.
 */
package com.dalberix.dxw.lhb.realtimelhb.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class HeaderWrap_ViewBinding implements Unbinder {
  private HeaderWrap target;

  @UiThread
  public HeaderWrap_ViewBinding(HeaderWrap target, View source) {
    this.target = target;

    // A view that is absent from the layout or of the wrong type makes these lookups throw, naming
    // the field in the message.
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
    target.vgExtra = Utils.findRequiredViewAsType(source, R.id.vg_extra, "field 'vgExtra'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWrap target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.vgFilter = null;
    target.vgExtra = null;
  }
}
