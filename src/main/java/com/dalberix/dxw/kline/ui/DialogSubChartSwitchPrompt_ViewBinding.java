/*
 * Looks up the cancel and OK text views of DialogSubChartSwitchPrompt under the given root view
 * and assigns them to its fields; unbind reverses this once.
 */
package com.dalberix.dxw.kline.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogSubChartSwitchPrompt_ViewBinding implements Unbinder {
  private DialogSubChartSwitchPrompt target;

  @UiThread
  public DialogSubChartSwitchPrompt_ViewBinding(DialogSubChartSwitchPrompt target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSubChartSwitchPrompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
  }
}
