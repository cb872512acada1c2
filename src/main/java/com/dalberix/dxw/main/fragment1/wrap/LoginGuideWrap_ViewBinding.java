/*
 * Sets LoginGuideWrap's three TextViews from the views with ids tv_tips, tv_desc and tv_login.
 * Construction fails if any of them is missing or is not a TextView. unbind() nulls the three
 * fields and the stored target, so a second unbind() throws IllegalStateException.
 */
package com.dalberix.dxw.main.fragment1.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LoginGuideWrap_ViewBinding implements Unbinder {
  private LoginGuideWrap target;

  @UiThread
  public LoginGuideWrap_ViewBinding(LoginGuideWrap target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGuideWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvDesc = null;
    target.tvLogin = null;
  }
}
