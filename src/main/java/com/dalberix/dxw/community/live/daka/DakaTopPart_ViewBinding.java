/*
 * Connects DakaTopPart to its layout. The constructor finds the required vg_top view in source as
 * a ViewGroup and stores it in target.vgTop. unbind clears that field and the target reference,
 * and a second call throws IllegalStateException.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DakaTopPart_ViewBinding implements Unbinder {
  private DakaTopPart target;

  @UiThread
  public DakaTopPart_ViewBinding(DakaTopPart target, View source) {
    this.target = target;

    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaTopPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTop = null;
  }
}
