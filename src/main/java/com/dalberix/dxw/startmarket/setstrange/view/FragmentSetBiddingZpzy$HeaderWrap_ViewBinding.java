/*
 * Binds the header wrapper's four ViewGroup fields to views found by id under a root view, and
 * clears them again on unbind. The constructor needs every view to be present. Unbind may run only
 * once, because it nulls its target and a second call throws.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSetBiddingZpzy$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentSetBiddingZpzy.HeaderWrap target;

  @UiThread
  public FragmentSetBiddingZpzy$HeaderWrap_ViewBinding(FragmentSetBiddingZpzy.HeaderWrap target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a ViewGroup, and the quoted field
    // name goes into that failure message.
    target.vgHeaderBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_header_banner_parent, "field 'vgHeaderBannerParent'", ViewGroup.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetBiddingZpzy.HeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgHeaderBannerParent = null;
    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
  }
}
