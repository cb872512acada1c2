/*
 * Binds the views of the author main page layout into the fields of a FragmentAuthorMainNew and
 * later clears them. The constructor looks up each view by its layout ID inside the given root
 * view and stores it in the matching target field; unbind reverses this by nulling the same
 * fields. The constructor must run before the fragment touches any of these fields. Unbind may run
 * only once per binding, because a second call finds the target already cleared and throws.
 */
package com.dalberix.dxw.bigv.author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalberix.dxw.R;

public class FragmentAuthorMainNew_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; the constructor sets it and unbind resets it to null, which
   * is how a repeated unbind is detected.
   */
  private FragmentAuthorMainNew target;

  /**
   * Must run on the UI thread with source being the inflated root that contains every ID below.
   * Each lookup is required, so one absent or wrongly typed view stops binding with an exception
   * whose message includes the quoted field description.
   */
  @UiThread
  public FragmentAuthorMainNew_ViewBinding(FragmentAuthorMainNew target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.vgFloatTop = Utils.findRequiredViewAsType(source, R.id.vg_float_top, "field 'vgFloatTop'", ViewGroup.class);
    target.blHeader = Utils.findRequiredViewAsType(source, R.id.bl_header, "field 'blHeader'", AppBarLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.vgRenew = Utils.findRequiredViewAsType(source, R.id.vg_renew, "field 'vgRenew'", ViewGroup.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.tvExpireDesc = Utils.findRequiredViewAsType(source, R.id.tv_expire_desc, "field 'tvExpireDesc'", TextView.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", ViewGroup.class);
    target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView.class);
    target.vgBannerText = Utils.findRequiredViewAsType(source, R.id.vg_banner_text, "field 'vgBannerText'", ViewGroup.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBannerContent = Utils.findRequiredViewAsType(source, R.id.tv_banner_content, "field 'tvBannerContent'", TextView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.vgTabParent = Utils.findRequiredViewAsType(source, R.id.vg_tab_parent, "field 'vgTabParent'", ViewGroup.class);
    target.vgTabContainer = Utils.findRequiredViewAsType(source, R.id.vg_tab_container, "field 'vgTabContainer'", ViewGroup.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    // The layout ID and the field name differ here (rv_filter versus rvFilters), so a rename has
    // to update the ID, the field and the description string separately.
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilters'", RecyclerView.class);
    target.tvRiskTips = Utils.findRequiredViewAsType(source, R.id.tv_risk_tips, "field 'tvRiskTips'", TextView.class);
    target.vgAdvert = Utils.findRequiredViewAsType(source, R.id.vg_advert, "field 'vgAdvert'", ViewGroup.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager.class);
    // The layout ID vg_bottom_subcribe is spelled differently from the field vgBottomSubscribe, so
    // a search for one name does not find the other.
    target.vgBottomSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_bottom_subcribe, "field 'vgBottomSubscribe'", ViewGroup.class);
    target.vgFlow = Utils.findRequiredViewAsType(source, R.id.vg_flow, "field 'vgFlow'", ViewGroup.class);
    target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  /**
   * Nulls every field the constructor set, so the fragment no longer holds views after its view is
   * gone; overriding subclasses must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentAuthorMainNew target = this.target;
    // Reading the target into a local first and then nulling the member makes a second unbind
    // throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCenter = null;
    target.vgFloatTop = null;
    target.blHeader = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvDesc = null;
    target.tvFollowed = null;
    target.tvFollow = null;
    target.vgRenew = null;
    target.tvRenew = null;
    target.tvExpireDesc = null;
    target.vgCoupon = null;
    target.vgBanner = null;
    target.ivBannerImg = null;
    target.vgBannerText = null;
    target.tvBannerTitle = null;
    target.tvBannerContent = null;
    target.ivLight = null;
    target.vgTabParent = null;
    target.vgTabContainer = null;
    target.tbLayout = null;
    target.rvFilters = null;
    target.tvRiskTips = null;
    target.vgAdvert = null;
    target.vpPaper = null;
    target.vgBottomSubscribe = null;
    target.vgFlow = null;
    target.ivFlow = null;
    target.tvCount = null;
  }
}
