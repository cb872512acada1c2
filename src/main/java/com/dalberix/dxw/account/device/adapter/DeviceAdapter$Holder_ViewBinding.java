/*
 * Binds the DeviceAdapter.Holder text fields to the views of one row and clears them again. The
 * constructor looks up each required view by id and checks that it is a TextView. unbind nulls the
 * same six fields. Because unbind drops its holder reference first, a second unbind throws instead
 * of clearing twice.
 */
package com.dalberix.dxw.account.device.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DeviceAdapter$Holder_ViewBinding implements Unbinder {
  private DeviceAdapter.Holder holder;

  @UiThread
  public DeviceAdapter$Holder_ViewBinding(DeviceAdapter.Holder holder, View source) {
    this.holder = holder;

    // Each lookup fails at once if the id is missing or the view has another type. A layout change
    // then surfaces while binding instead of later as a null field.
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    holder.tvRightTips = Utils.findRequiredViewAsType(source, R.id.tv_right_tips, "field 'tvRightTips'", TextView.class);
    holder.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.Holder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvTips = null;
    holder.tvTime = null;
    holder.tvAddress = null;
    holder.tvRightTips = null;
    holder.tvMove = null;
  }
}
