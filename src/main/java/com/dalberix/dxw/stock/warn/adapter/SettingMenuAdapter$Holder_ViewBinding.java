/*
 * Binds the option label, the filter container and the filter text of a SettingMenuAdapter row,
 * and nulls all three on unbind. tvFilter must be bound here before the holder's constructor
 * passes it to ViewUtils.setTouchDelegate. Each lookup throws if its id is missing or of the wrong
 * type, and a second unbind throws.
 */
package com.dalberix.dxw.stock.warn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class SettingMenuAdapter$Holder_ViewBinding implements Unbinder {
  private SettingMenuAdapter.Holder target;

  @UiThread
  public SettingMenuAdapter$Holder_ViewBinding(SettingMenuAdapter.Holder target, View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.vgFilter = Utils.findRequiredViewAsType(source, R.id.vg_filter, "field 'vgFilter'", ViewGroup.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMenuAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.vgFilter = null;
    target.tvFilter = null;
  }
}
