/*
 * Binds BaseFragmentH5's web view field from the inflated root and clears it on unbind; the
 * ButterKnife.bind call in BaseFragment's onCreateView looks up this class by the fragment's class
 * name.
 */
package com.dalberix.dxw.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

public class BaseFragmentH5_ViewBinding implements Unbinder {
  private BaseFragmentH5 target;

  @UiThread
  public BaseFragmentH5_ViewBinding(BaseFragmentH5 target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ContentQcgWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentH5 target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
