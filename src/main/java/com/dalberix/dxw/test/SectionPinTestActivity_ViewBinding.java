/*
 * ButterKnife binding that finds lv_content for SectionPinTestActivity, casts it to
 * SectionPinListView, and clears it on unbind.
 */
package com.dalberix.dxw.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.sectionpin.SectionPinListView;

public class SectionPinTestActivity_ViewBinding implements Unbinder {
  private SectionPinTestActivity target;

  @UiThread
  public SectionPinTestActivity_ViewBinding(SectionPinTestActivity target) {
    // When no source view is given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionPinTestActivity_ViewBinding(SectionPinTestActivity target, View source) {
    this.target = target;

    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", SectionPinListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionPinTestActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
  }
}
