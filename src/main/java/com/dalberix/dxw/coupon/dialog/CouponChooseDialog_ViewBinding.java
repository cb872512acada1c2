/*
 * Binds the close icon, list and confirm button of a CouponChooseDialog to its fields, and clears
 * them on unbind. The one-argument constructor searches the dialog window's decor view; the
 * two-argument one searches any given root, as ButterKnife.bind(this, view) supplies. unbind nulls
 * the fields once and throws IllegalStateException on a second call.
 */
package com.dalberix.dxw.coupon.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CouponChooseDialog_ViewBinding implements Unbinder {
  private CouponChooseDialog target;

  @UiThread
  public CouponChooseDialog_ViewBinding(CouponChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponChooseDialog_ViewBinding(CouponChooseDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.ivClose = null;
    target.lvList = null;
    target.tvConfirm = null;
  }
}
