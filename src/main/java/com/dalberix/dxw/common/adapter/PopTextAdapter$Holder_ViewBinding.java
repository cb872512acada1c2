/*
 * Binds a PopTextAdapter.Holder with Butter Knife by finding the required content text view by id
 * and storing it in tvContent; unbind() clears that field and throws IllegalStateException if
 * called again.
 */
package com.dalberix.dxw.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PopTextAdapter$Holder_ViewBinding implements Unbinder {
  private PopTextAdapter.Holder target;

  @UiThread
  public PopTextAdapter$Holder_ViewBinding(PopTextAdapter.Holder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTextAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
