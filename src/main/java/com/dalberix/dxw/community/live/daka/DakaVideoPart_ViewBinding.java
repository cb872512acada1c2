/*
 * Connects DakaVideoPart to its layout. The constructor finds the required vg_video view in source
 * as a ViewGroup and assigns it to target.vgVideo. unbind clears that field and the target
 * reference, and calling it a second time throws IllegalStateException instead of clearing again.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DakaVideoPart_ViewBinding implements Unbinder {
  private DakaVideoPart target;

  @UiThread
  public DakaVideoPart_ViewBinding(DakaVideoPart target, View source) {
    this.target = target;

    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaVideoPart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgVideo = null;
  }
}
