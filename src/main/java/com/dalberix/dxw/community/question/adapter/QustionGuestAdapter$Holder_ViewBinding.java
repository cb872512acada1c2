/*
 * Looks up the four views of a guest row inside a given root view, stores them in a
 * QustionGuestAdapter.Holder, and clears those references again on unbind. The constructor must
 * run before the holder's fields are read, and unbind may run only once per binding.
 */
package com.dalberix.dxw.community.question.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class QustionGuestAdapter$Holder_ViewBinding implements Unbinder {
  private QustionGuestAdapter.Holder target;

  @UiThread
  public QustionGuestAdapter$Holder_ViewBinding(QustionGuestAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is absent from the row, so
    // a layout mismatch fails here instead of leaving a null field.
    target.cbGuestSelect = Utils.findRequiredViewAsType(source, R.id.cb_guset_select, "field 'cbGuestSelect'", CheckBox.class);
    target.ivGusetType = Utils.findRequiredViewAsType(source, R.id.iv_guest_type, "field 'ivGusetType'", ImageView.class);
    target.ivGusetHead = Utils.findRequiredViewAsType(source, R.id.iv_guest_head, "field 'ivGusetHead'", ImageView.class);
    target.tvGusetName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGusetName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QustionGuestAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbGuestSelect = null;
    target.ivGusetType = null;
    target.ivGusetHead = null;
    target.tvGusetName = null;
  }
}
