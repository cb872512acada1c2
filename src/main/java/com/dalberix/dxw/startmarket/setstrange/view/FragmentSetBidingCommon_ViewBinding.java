/*
 * Finds each view that FragmentSetBidingCommon needs by its resource ID under the given root view,
 * and assigns it to the matching field. Utils.findRequiredViewAsType throws when a view is absent
 * or has another type. unbind later nulls the same fields.
 */
package com.dalberix.dxw.startmarket.setstrange.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class FragmentSetBidingCommon_ViewBinding implements Unbinder {
  private FragmentSetBidingCommon target;

  @UiThread
  public FragmentSetBidingCommon_ViewBinding(FragmentSetBidingCommon target, View source) {
    this.target = target;

    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    // The layout must declare this ID as the nested SubscribeNewChLayout class, or the type check
    // fails.
    target.chContent = Utils.findRequiredViewAsType(source, R.id.ch_content, "field 'chContent'", FragmentSetBidingCommon.SubscribeNewChLayout.class);
    target.vgSortContainer = Utils.findRequiredViewAsType(source, R.id.rl_filter_parent, "field 'vgSortContainer'", RelativeLayout.class);
    target.vgSortMenu = Utils.findRequiredViewAsType(source, R.id.vg_filter_container, "field 'vgSortMenu'", ViewGroup.class);
    target.ivSortMenuArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivSortMenuArrow'", ImageView.class);
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'tvSortTitle'", TextView.class);
    target.floatView = Utils.findRequiredViewAsType(source, R.id.topic_float_view, "field 'floatView'", RelativeLayout.class);
  }

  /**
   * Nulls every field so the fragment keeps no references to views. A second call throws, because
   * target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSetBidingCommon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.chContent = null;
    target.vgSortContainer = null;
    target.vgSortMenu = null;
    target.ivSortMenuArrow = null;
    target.tvSortTitle = null;
    target.floatView = null;
  }
}
