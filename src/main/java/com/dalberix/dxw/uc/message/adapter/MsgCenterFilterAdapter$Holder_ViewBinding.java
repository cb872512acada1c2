/*
 * Connects the divider line and label text of a MsgCenterFilterAdapter.Holder to their views by
 * id, and nulls both fields on unbind. The line needs no cast because its field is a plain View.
 */
package com.dalberix.dxw.uc.message.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class MsgCenterFilterAdapter$Holder_ViewBinding implements Unbinder {
  private MsgCenterFilterAdapter.Holder target;

  @UiThread
  public MsgCenterFilterAdapter$Holder_ViewBinding(MsgCenterFilterAdapter.Holder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterFilterAdapter.Holder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.txt = null;
  }
}
