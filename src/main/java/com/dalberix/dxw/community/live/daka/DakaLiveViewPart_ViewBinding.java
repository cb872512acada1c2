/*
 * Finds the seven views of the daka live layout by id, assigns them to DakaLiveViewPart, and nulls
 * them on unbind.
 */
package com.dalberix.dxw.community.live.daka;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class DakaLiveViewPart_ViewBinding implements Unbinder {
  private DakaLiveViewPart target;

  @UiThread
  public DakaLiveViewPart_ViewBinding(DakaLiveViewPart target, View source) {
    this.target = target;

    // Each lookup is required, so every id must be present in the inflated layout; the quoted name
    // is used in the error message.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
    target.llAdvert = Utils.findRequiredViewAsType(source, R.id.ll_advert, "field 'llAdvert'", LinearLayout.class);
    target.vgShopCartPop = Utils.findRequiredViewAsType(source, R.id.vg_shoping_cart_pop, "field 'vgShopCartPop'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DakaLiveViewPart target = this.target;
    // Unbind works once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgParent = null;
    target.ivBg = null;
    target.ivEvent = null;
    target.vgTop = null;
    target.vgVideo = null;
    target.llAdvert = null;
    target.vgShopCartPop = null;
  }
}
