/*
 * Looks up the four header views that `HeaderWrap` needs inside a source view and assigns them to
 * its fields. `unbind` later sets those fields to null. The constructor has to run first, and
 * `unbind` can succeed only once per binding.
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

public class FragmentStockDateList$HeaderWrap_ViewBinding implements Unbinder {
  private FragmentStockDateList.HeaderWrap target;

  @UiThread
  public FragmentStockDateList$HeaderWrap_ViewBinding(FragmentStockDateList.HeaderWrap target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails at this point with a message that names the
    // field, so the fields are never left half bound.
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStockDateList.HeaderWrap target = this.target;
    // `target` is cleared on the first call, so a second `unbind` reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.vgFilter = null;
  }
}
