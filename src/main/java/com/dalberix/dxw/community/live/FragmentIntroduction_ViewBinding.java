package com.dalberix.dxw.community.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.h5.ContentQcgWebView;

/**
 * Binds the views of FragmentIntroduction by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class FragmentIntroduction_ViewBinding implements Unbinder {
  private FragmentIntroduction target;

  @UiThread
  public FragmentIntroduction_ViewBinding(FragmentIntroduction target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", ContentQcgWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIntroduction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
  }
}
