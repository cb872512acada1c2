/*
 * Binds FragmentPaperStareMarket's view fields: the constructor looks up each view under the given
 * root by id and casts it to the field's type, and unbind drops the references again.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is absent or of
 * another type, so the layout must contain all eight ids.
 */
package com.dalberix.dxw.startmarket.markettreasure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentPaperStareMarket_ViewBinding implements Unbinder {
  private FragmentPaperStareMarket target;

  @UiThread
  public FragmentPaperStareMarket_ViewBinding(FragmentPaperStareMarket target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaperStareMarket target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be detected.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSet = null;
    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.tlTabs = null;
    target.vpPaper = null;
  }
}
