/*
 * Attaches the views of the live course screen's layout to fields of a CourseLiveActivity and
 * later detaches them. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one resolves each id under the given root and stores the typed view in the
 * matching activity field. unbind then nulls those same twelve fields, so the activity drops its
 * view references, and it can succeed only once per binding object.
 */
package com.dalberix.dxw.community.live.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dalberix.dxw.R;

public class CourseLiveActivity_ViewBinding implements Unbinder {
  private CourseLiveActivity target;

  @UiThread
  public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
    // Uses the whole window's decor view as the search root, so every bound id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseLiveActivity_ViewBinding(CourseLiveActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the requested class, so a layout change that drops one of these ids breaks the screen at
    // bind time.
    target.vgParent = Utils.findRequiredViewAsType(source, R.id.vg_parent, "field 'vgParent'", ViewGroup.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", ViewGroup.class);
    target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.vgBottomExtra = Utils.findRequiredViewAsType(source, R.id.vg_bottom_extra, "field 'vgBottomExtra'", ViewGroup.class);
    // The field name and the resource id are spelled differently, and both are used exactly as
    // they stand.
    target.vgBottomSusbcribe = Utils.findRequiredViewAsType(source, R.id.vg_bottom_subcribe, "field 'vgBottomSusbcribe'", ViewGroup.class);
    target.vgCommon = Utils.findRequiredViewAsType(source, R.id.vg_common, "field 'vgCommon'", ViewGroup.class);
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    target.llAdvert = Utils.findRequiredViewAsType(source, R.id.ll_advert, "field 'llAdvert'", LinearLayout.class);
    target.vgShopCartPop = Utils.findRequiredViewAsType(source, R.id.vg_shoping_cart_pop, "field 'vgShopCartPop'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseLiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
    this.target = null;

    target.vgParent = null;
    target.ivBg = null;
    target.vgTop = null;
    target.vgVideo = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.vgBottomExtra = null;
    target.vgBottomSusbcribe = null;
    target.vgCommon = null;
    target.vgEvent = null;
    target.llAdvert = null;
    target.vgShopCartPop = null;
  }
}
