/*
 * Connects a WithdrewItemAdapter.Holder to its layout. The constructor finds tv_name, tv_hold and
 * tv_percent in the source view; Utils.findRequiredViewAsType throws if one is missing or of
 * another type. unbind nulls all three.
 */
package com.dalberix.dxw.stock.detail.gudong.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class WithdrewItemAdapter$Holder_ViewBinding implements Unbinder {
  private WithdrewItemAdapter.Holder holder;

  @UiThread
  public WithdrewItemAdapter$Holder_ViewBinding(WithdrewItemAdapter.Holder holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvHold = Utils.findRequiredViewAsType(source, R.id.tv_hold, "field 'tvHold'", TextView.class);
    holder.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrewItemAdapter.Holder holder = this.holder;
    // A repeated unbind throws, because the holder was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvHold = null;
    holder.tvPercent = null;
  }
}
