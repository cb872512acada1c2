/*
 * Assigns the title, content and button text views of a LoginPromtWrap from the prompt view,
 * throwing if any is absent or not a TextView. unbind clears them and throws IllegalStateException
 * on a second call, since the target is dropped the first time.
 */
package com.dalberix.dxw.account.account.wrap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class LoginPromtWrap_ViewBinding implements Unbinder {
  private LoginPromtWrap target;

  @UiThread
  public LoginPromtWrap_ViewBinding(LoginPromtWrap target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPromtWrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOk = null;
  }
}
