/*
 * Connects a UserMoreFunctionAdapter.Holder to its row view: the constructor finds the icon, name
 * and tips views by id and writes them into the holder's fields, and unbind clears those fields
 * again.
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

public class UserMoreFunctionAdapter$Holder_ViewBinding implements Unbinder {
  private UserMoreFunctionAdapter.Holder target;

  @UiThread
  public UserMoreFunctionAdapter$Holder_ViewBinding(UserMoreFunctionAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMoreFunctionAdapter.Holder target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTips = null;
  }
}
