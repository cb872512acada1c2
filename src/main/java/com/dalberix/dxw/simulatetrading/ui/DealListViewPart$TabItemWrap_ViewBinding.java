/*
 * ButterKnife binding that looks up the two views of a DealListViewPart.TabItemWrap inside a tab's
 * custom view and clears them again on unbind.
 */
package com.dalberix.dxw.simulatetrading.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DealListViewPart$TabItemWrap_ViewBinding implements Unbinder {
  private DealListViewPart.TabItemWrap target;

  @UiThread
  public DealListViewPart$TabItemWrap_ViewBinding(DealListViewPart.TabItemWrap target, View source) {
    this.target = target;

    // A required lookup throws if tv_content is absent from the source view, and the message names
    // the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DealListViewPart.TabItemWrap target = this.target;
    // Unbinding works once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vIndicator = null;
  }
}
