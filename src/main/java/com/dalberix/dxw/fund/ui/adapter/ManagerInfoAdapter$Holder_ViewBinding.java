/*
 * Attaches the key label, value label and divider of a ManagerInfoAdapter.Holder from its item
 * view, and unbinds them once.
 */
package com.dalberix.dxw.fund.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class ManagerInfoAdapter$Holder_ViewBinding implements Unbinder {
  private ManagerInfoAdapter.Holder target;

  @UiThread
  public ManagerInfoAdapter$Holder_ViewBinding(ManagerInfoAdapter.Holder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The divider is looked up without a type cast, as the holder only toggles its visibility.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerInfoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any second unbind fail the check above.
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.vLine = null;
  }
}
