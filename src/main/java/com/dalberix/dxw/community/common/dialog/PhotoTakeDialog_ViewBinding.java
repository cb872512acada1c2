/*
 * Assigns PhotoTakeDialog's three button fields from its layout and clears them on unbind. By
 * default it searches from the window's decor view.
 */
package com.dalberix.dxw.community.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class PhotoTakeDialog_ViewBinding implements Unbinder {
  private PhotoTakeDialog target;

  @UiThread
  public PhotoTakeDialog_ViewBinding(PhotoTakeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoTakeDialog_ViewBinding(PhotoTakeDialog target, View source) {
    this.target = target;

    // Each id must exist and be a TextView, or binding throws an exception naming the field.
    target.tvTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    target.tvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.tv_select_photo, "field 'tvSelectPhoto'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoTakeDialog target = this.target;
    // A binding can be cleared only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvSelectPhoto = null;
    target.tvCancle = null;
  }
}
