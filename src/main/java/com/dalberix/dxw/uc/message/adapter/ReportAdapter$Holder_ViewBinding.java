/*
 * Binds the two row views of a report list holder from an inflated item view, then clears them
 * again. The constructor looks each view up by id and casts it to the field's type. unbind nulls
 * the holder fields, so it must run after construction and only once.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ReportAdapter$Holder_ViewBinding implements Unbinder {
  private ReportAdapter.Holder target;

  @UiThread
  public ReportAdapter$Holder_ViewBinding(ReportAdapter.Holder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.Holder target = this.target;
    // A second unbind call finds the target already null and throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.tvContent = null;
  }
}
