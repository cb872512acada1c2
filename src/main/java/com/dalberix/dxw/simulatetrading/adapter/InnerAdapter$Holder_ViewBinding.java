/*
 * Binds the tag and text views of an InnerAdapter row from the source view. unbind sets both back
 * to null and clears the target, so the binding can be released only once.
 */
package com.dalberix.dxw.simulatetrading.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class InnerAdapter$Holder_ViewBinding implements Unbinder {
  private InnerAdapter.Holder target;

  @UiThread
  public InnerAdapter$Holder_ViewBinding(InnerAdapter.Holder target, View source) {
    this.target = target;

    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerAdapter.Holder target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvText = null;
  }
}
