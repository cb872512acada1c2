/*
 * Binds the event card holder's picture, name and description fields to iv_pic, tv_name and
 * tv_desc in the card view, and nulls them again on unbind.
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

public class UserEventAdapter$Holder_ViewBinding implements Unbinder {
  private UserEventAdapter.Holder target;

  @UiThread
  public UserEventAdapter$Holder_ViewBinding(UserEventAdapter.Holder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEventAdapter.Holder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call leaves target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
