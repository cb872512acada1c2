/*
 * ButterKnife binding for DialogTradeOperate. The constructor assigns the four annotated tab and
 * panel views from the layout and fails if an id is missing or has the wrong type. unbind nulls
 * them once, and the welfare and action views are left alone because the dialog finds those
 * itself.
 */
package com.dalberix.dxw.trade.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogTradeOperate_ViewBinding implements Unbinder {
  private DialogTradeOperate target;

  @UiThread
  public DialogTradeOperate_ViewBinding(DialogTradeOperate target, View source) {
    this.target = target;

    target.tvTitleReal = Utils.findRequiredViewAsType(source, R.id.tv_title_real, "field 'tvTitleReal'", TextView.class);
    target.tvTitleSimulate = Utils.findRequiredViewAsType(source, R.id.tv_title_simulate, "field 'tvTitleSimulate'", TextView.class);
    target.vgReal = Utils.findRequiredViewAsType(source, R.id.vg_real, "field 'vgReal'", ViewGroup.class);
    target.vgSimulate = Utils.findRequiredViewAsType(source, R.id.vg_simulate, "field 'vgSimulate'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTradeOperate target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleReal = null;
    target.tvTitleSimulate = null;
    target.vgReal = null;
    target.vgSimulate = null;
  }
}
