/*
 * Connects InteractivePlateformActivity's back button, help icon, tab bar and pager fields to its
 * views and clears them on unbind. The one-argument constructor searches the activity's window
 * decor view. Each lookup fails with an exception when an id is missing or the view has another
 * type, and a second unbind throws because target is already null.
 */
package com.dalberix.dxw.homepage.interactiveplatform;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class InteractivePlateformActivity_ViewBinding implements Unbinder {
  private InteractivePlateformActivity target;

  @UiThread
  public InteractivePlateformActivity_ViewBinding(InteractivePlateformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractivePlateformActivity_ViewBinding(InteractivePlateformActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tlTable = Utils.findRequiredViewAsType(source, R.id.tl_table, "field 'tlTable'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractivePlateformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivHelp = null;
    target.tlTable = null;
    target.vpContent = null;
  }
}
