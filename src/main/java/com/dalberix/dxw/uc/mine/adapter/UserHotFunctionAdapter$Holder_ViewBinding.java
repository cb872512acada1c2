/*
 * Binds the hot function holder's icon, name, tips and description fields to their views in a
 * function item view, and nulls them on unbind.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class UserHotFunctionAdapter$Holder_ViewBinding implements Unbinder {
  private UserHotFunctionAdapter.Holder target;

  @UiThread
  public UserHotFunctionAdapter$Holder_ViewBinding(UserHotFunctionAdapter.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHotFunctionAdapter.Holder target = this.target;
    // A repeated unbind is rejected: the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields set in the constructor are nulled here, matching its lookups one for one.
    target.ivIcon = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvDesc = null;
  }
}
