/*
 * Binds the views of DialogCommonTips2 from an inflated layout and sends close-icon taps to
 * onClose through a debouncing listener. unbind clears the bound fields and the close listener,
 * and it may be called only once.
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

public class DialogCommonTips2_ViewBinding implements Unbinder {
  private DialogCommonTips2 target;

  private View closeView;

  @UiThread
  public DialogCommonTips2_ViewBinding(final DialogCommonTips2 target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The close view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommonTips2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvOk = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
