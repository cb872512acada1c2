/*
 * Binds a CouponGetDialog's close icon and list view, found either under the dialog's decor view
 * or under a given root view. unbind nulls both fields, and a second unbind throws
 * IllegalStateException because the target reference is cleared first.
 */
package com.dalberix.dxw.coupon.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CouponGetDialog_ViewBinding implements Unbinder {
  private CouponGetDialog target;

  @UiThread
  public CouponGetDialog_ViewBinding(CouponGetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponGetDialog_ViewBinding(CouponGetDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lvList = null;
  }
}
