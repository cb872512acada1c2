/*
 * ButterKnife binding for DialogRedPackageOpen: the constructor looks up the six views the dialog
 * uses and writes them into its fields, and unbind clears them.
 */
package com.dalberix.dxw.bigv.yunying.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Binds the views of DialogRedPackageOpen by id. Every lookup is required, so a missing or
 * mistyped view throws in the constructor.
 */
public class DialogRedPackageOpen_ViewBinding implements Unbinder {
  private DialogRedPackageOpen target;

  @UiThread
  public DialogRedPackageOpen_ViewBinding(DialogRedPackageOpen target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class. The
    // quoted name appears only in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCenterLeft = Utils.findRequiredViewAsType(source, R.id.tv_center_left, "field 'tvCenterLeft'", TextView.class);
    target.tvCenterRight = Utils.findRequiredViewAsType(source, R.id.tv_center_right, "field 'tvCenterRight'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRedPackageOpen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws. The target is dropped before its fields are cleared.
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCenterLeft = null;
    target.tvCenterRight = null;
    // With tvOpen null, updateOpenState returns at its first check instead of touching views.
    target.tvOpen = null;
  }
}
