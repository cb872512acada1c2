/*
 * Connects each @BindView field of a FragmentStockDateListPaper to the view with the matching id
 * inside source, and clears those fields again on unbind. The constructor must run on the UI
 * thread after the layout has been inflated, and unbind may be called only once per binding.
 */
package com.dalberix.dxw.homepage.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentStockDateListPaper_ViewBinding implements Unbinder {
  private FragmentStockDateListPaper target;

  @UiThread
  public FragmentStockDateListPaper_ViewBinding(FragmentStockDateListPaper target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.vgTopHeader = Utils.findRequiredViewAsType(source, R.id.vg_top_header, "field 'vgTopHeader'", ViewGroup.class);
    target.vgStockPop = Utils.findRequiredViewAsType(source, R.id.vg_stock_pop, "field 'vgStockPop'", ViewGroup.class);
    target.vgHeaderBannerParent = Utils.findRequiredViewAsType(source, R.id.vg_header_banner_parent, "field 'vgHeaderBannerParent'", ViewGroup.class);
    target.vgTopExtra = Utils.findRequiredViewAsType(source, R.id.vg_top_extra, "field 'vgTopExtra'", FrameLayout.class);
    target.vgTabParent = Utils.findRequiredViewAsType(source, R.id.vg_tab_parent, "field 'vgTabParent'", ViewGroup.class);
    target.tbStockFilter = Utils.findRequiredViewAsType(source, R.id.tb_stock_filter, "field 'tbStockFilter'", TabLayout.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStockDateListPaper target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the fragment.
    this.target = null;

    // Nulling each view field lets the views be released while the fragment object lives on; any
    // code that touches these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTeach = null;
    target.tvCustom = null;
    target.vgTopHeader = null;
    target.vgStockPop = null;
    target.vgHeaderBannerParent = null;
    target.vgTopExtra = null;
    target.vgTabParent = null;
    target.tbStockFilter = null;
    target.vpPaper = null;
  }
}
