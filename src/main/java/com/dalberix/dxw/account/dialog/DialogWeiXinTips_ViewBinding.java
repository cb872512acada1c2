/*
 * Generated view binding for DialogWeiXinTips that fills its three TextView fields and sends
 * close-icon clicks to onClose. unbind clears the target, nulls the fields, detaches the click
 * listener and drops the close view, and throws if called twice.
 */
package com.dalberix.dxw.account.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DialogWeiXinTips_ViewBinding implements Unbinder {
  private DialogWeiXinTips target;

  private View viewClose;

  @UiThread
  public DialogWeiXinTips_ViewBinding(final DialogWeiXinTips target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The close view is kept on the binding, not the target, so unbind can remove its listener;
    // DebouncingOnClickListener filters rapid repeat clicks.
    viewClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWeiXinTips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.tvOk = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
