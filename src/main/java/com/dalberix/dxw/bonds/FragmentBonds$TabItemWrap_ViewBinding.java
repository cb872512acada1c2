/*
 * Wires a tab item wrapper's text and indicator fields to views found by id under a root view, and
 * unbind clears them again; unbind works once per instance.
 */
package com.dalberix.dxw.bonds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentBonds$TabItemWrap_ViewBinding implements Unbinder {
  private FragmentBonds.TabItemWrap target;

  @UiThread
  public FragmentBonds$TabItemWrap_ViewBinding(FragmentBonds.TabItemWrap target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here instead of leaving a
    // null field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBonds.TabItemWrap target = this.target;
    // A second unbind throws because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.vIndicator = null;
  }
}
