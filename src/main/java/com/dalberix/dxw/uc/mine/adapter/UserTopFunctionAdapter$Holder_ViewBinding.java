/*
 * Connects a UserTopFunctionAdapter.Holder to its row view: the constructor finds the name and
 * number text views by id and stores them in the holder, and unbind nulls both fields.
 */
package com.dalberix.dxw.uc.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class UserTopFunctionAdapter$Holder_ViewBinding implements Unbinder {
  private UserTopFunctionAdapter.Holder target;

  @UiThread
  public UserTopFunctionAdapter$Holder_ViewBinding(UserTopFunctionAdapter.Holder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopFunctionAdapter.Holder target = this.target;
    // The first call clears target, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
  }
}
