/*
 * Connects the title bar and list fields of MineCouponActivity to their views and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window, so it must
 * run after the content view is set.
 */
package com.dalberix.dxw.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.TitleBarLayout;
import com.dalberix.dxw.base.view.xlistview.XListView;

/**
 * Binds the title bar and the coupon list of MineCouponActivity. unbind releases them.
 */
public class MineCouponActivity_ViewBinding implements Unbinder {
  private MineCouponActivity target;

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target) {
    // The decor view serves as the root, so the ids are looked up anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCouponActivity target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvList = null;
  }
}
