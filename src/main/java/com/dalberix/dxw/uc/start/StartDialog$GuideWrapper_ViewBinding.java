/*
 * Connects a GuideWrapper to its pager and indicator views. The constructor finds each view in the
 * source hierarchy by id, checks it against the expected type, and stores it in the target's
 * field. unbind clears those fields and the target reference.
 */
package com.dalberix.dxw.uc.start;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.CircleIndicator;

public class StartDialog$GuideWrapper_ViewBinding implements Unbinder {
  private StartDialog.GuideWrapper target;

  @UiThread
  public StartDialog$GuideWrapper_ViewBinding(StartDialog.GuideWrapper target, View source) {
    this.target = target;

    target.defaultViewpager = Utils.findRequiredViewAsType(source, R.id.guide_page_viewpager, "field 'defaultViewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.guide_page_indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartDialog.GuideWrapper target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultViewpager = null;
    target.indicator = null;
  }
}
