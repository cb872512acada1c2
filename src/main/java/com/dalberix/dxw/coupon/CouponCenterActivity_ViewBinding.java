/*
 * Binds the coupon center's five views by id into the activity's fields and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one takes
 * any root view. Each lookup throws if the id is missing or the view has another type, and unbind
 * throws on a second call because the target has already been cleared.
 */
package com.dalberix.dxw.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.xlistview.XListView;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUseDesc = Utils.findRequiredViewAsType(source, R.id.tv_use_desc, "field 'tvUseDesc'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind throw.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUseDesc = null;
    target.tvTips = null;
    target.lvList = null;
  }
}
