/*
 * Binds the four header view groups of the inner header holder by looking up each id in the given
 * root view. unbind clears those fields again. The constructor must run before unbind, and unbind
 * may run only once per binding.
 */
package com.dalberix.dxw.homepage.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentStockDatePaperItem$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentStockDatePaperItem.HeaderWrap target;

  @UiThread
  public FragmentStockDatePaperItem$HeaderWrap_ViewBinding(FragmentStockDatePaperItem.HeaderWrap target,
      View source) {
    this.target = target;

    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStockDatePaperItem.HeaderWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind reaches the null check above and
    // throws.
    this.target = null;

    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.vgFilter = null;
  }
}
