/*
 * ButterKnife binder for DialogTradeConfirm: the constructor looks up tv_ok in the inflated view
 * and assigns it to tvOk, and unbind clears that field again.
 */
package com.dalberix.dxw.simulatetrading.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogTradeConfirm_ViewBinding implements Unbinder {
  private DialogTradeConfirm target;

  @UiThread
  public DialogTradeConfirm_ViewBinding(DialogTradeConfirm target, View source) {
    this.target = target;

    // Throws if tv_ok is missing from the view or is not a TextView.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTradeConfirm target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
  }
}
