/*
 * Binds YellowBannerWrap's group, description and button views from a root view by id, and clears
 * them on unbind so the wrapper drops its view references.
 */
package com.dalberix.dxw.common.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class YellowBannerWrap_ViewBinding implements Unbinder {
  private YellowBannerWrap target;

  @UiThread
  public YellowBannerWrap_ViewBinding(YellowBannerWrap target, View source) {
    this.target = target;

    // All three lookups are required and typed, and each throws if its id is absent or the view
    // has another class.
    target.vgVipSuscribe = Utils.findRequiredViewAsType(source, R.id.vg_vip_subscribe, "field 'vgVipSuscribe'", ViewGroup.class);
    target.tvVipSubscribeDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_subscribe_desc, "field 'tvVipSubscribeDesc'", TextView.class);
    target.tvVipSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_vip_subscribe, "field 'tvVipSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowBannerWrap target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgVipSuscribe = null;
    target.tvVipSubscribeDesc = null;
    target.tvVipSubscribe = null;
  }
}
