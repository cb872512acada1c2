/*
 * Binds a tab wrapper's text view and indicator view from an inflated tab layout, and clears both
 * fields again on unbind.
 */
package com.dalberix.dxw.fund.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentFundBase$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentFundBase.TabItemWrap target;

  @UiThread
  public FragmentFundBase$TabItemWrap_ViewBinding(FragmentFundBase.TabItemWrap target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the layout lacks this id or the view has
    // a different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFundBase.TabItemWrap target = this.target;
    // The target is nulled after the first unbind, so a second call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vIndicator = null;
  }
}
