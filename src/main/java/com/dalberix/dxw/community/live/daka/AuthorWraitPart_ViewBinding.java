/*
 * Finds the avatar image and name text in the author tip view, assigns them to AuthorWraitPart,
 * and nulls both on unbind.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class AuthorWraitPart_ViewBinding implements Unbinder {
  private AuthorWraitPart target;

  @UiThread
  public AuthorWraitPart_ViewBinding(AuthorWraitPart target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorWraitPart target = this.target;
    // Unbinding twice throws; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
  }
}
