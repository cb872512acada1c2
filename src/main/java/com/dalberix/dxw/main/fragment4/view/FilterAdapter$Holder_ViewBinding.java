/*
 * Binds and clears the Holder's tvText view. The constructor looks up R.id.tv_text in the item
 * view and fails if it is missing or not a TextView. unbind nulls the field once and throws if it
 * is called again.
 */
package com.dalberix.dxw.main.fragment4.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FilterAdapter$Holder_ViewBinding implements Unbinder {
  private FilterAdapter.Holder target;

  @UiThread
  public FilterAdapter$Holder_ViewBinding(FilterAdapter.Holder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
