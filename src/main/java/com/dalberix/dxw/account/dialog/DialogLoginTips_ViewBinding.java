/*
 * Binds the title, description, list and two buttons of DialogLoginTips from an inflated layout,
 * and unbind nulls them again. No click handlers are bound here, and unbind may be called only
 * once.
 */
package com.dalberix.dxw.account.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogLoginTips_ViewBinding implements Unbinder {
  private DialogLoginTips target;

  @UiThread
  public DialogLoginTips_ViewBinding(DialogLoginTips target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // lv_list must be a ListView, because the dialog sets an adapter on it.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoginTips target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.lvList = null;
    target.tvGet = null;
    target.tvCancel = null;
  }
}
