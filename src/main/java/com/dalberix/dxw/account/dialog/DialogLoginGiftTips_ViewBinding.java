/*
 * Binds the nine TextViews of DialogLoginGiftTips from an inflated layout, and unbind clears them
 * again. No click handlers are bound here; the dialog sets its own button listeners in initView.
 */
package com.dalberix.dxw.account.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogLoginGiftTips_ViewBinding implements Unbinder {
  private DialogLoginGiftTips target;

  /**
   * Each lookup is required: a missing id or a view that is not a TextView fails with the quoted
   * field name.
   */
  @UiThread
  public DialogLoginGiftTips_ViewBinding(DialogLoginGiftTips target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoginGiftTips target = this.target;
    // The check on target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even a partial failure leaves the binding
    // marked as released.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvGiftNum = null;
    target.tvGiftTitle = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvGiftDesc = null;
    target.tvGet = null;
    target.tvCancel = null;
  }
}
