/*
 * Connects the blue tab holder's text field to the view found by id in the source view, and sets
 * it back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.dalberix.dxw.community.author.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class BlueSubTabAdapter$Holder_ViewBinding implements Unbinder {
  private BlueSubTabAdapter.Holder target;

  @UiThread
  public BlueSubTabAdapter$Holder_ViewBinding(BlueSubTabAdapter.Holder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueSubTabAdapter.Holder target = this.target;
    // The target is cleared on the first unbind, so it being null means the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
