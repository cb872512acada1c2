/*
 * A ButterKnife binder that looks up the required wv_content view and stores it in the dialog's
 * wvContent; unbind clears it exactly once.
 */
package com.dalberix.dxw.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.QcgWebView;

public class DialogFragmentH5_ViewBinding implements Unbinder {
  private DialogFragmentH5 target;

  @UiThread
  public DialogFragmentH5_ViewBinding(DialogFragmentH5 target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", QcgWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentH5 target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
