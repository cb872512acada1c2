/*
 * Connects the detail fragment's view fields to the views inside a layout and disconnects them
 * again. The constructor takes the root view the fragment inflated, finds each child by resource
 * id and writes it into a field of the fragment. unbind later sets every one of those fields back
 * to null, so the fragment stops holding views once they are gone. The fragment's fields must be
 * reachable from this class, which sits in the same package.
 */
package com.dalberix.dxw.community.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.library.widget.DxwScrollView;

/**
 * There is no constructor that takes only the target, so a caller must always pass the root view
 * to search.
 */
public class FragmentTouguCommunityDetail_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here means the bindings were already cleared.
   */
  private FragmentTouguCommunityDetail target;

  /**
   * Runs on the main thread after source is inflated. Every lookup is required, so a missing id or
   * a view of another class throws instead of leaving a field null, and the fields assigned before
   * that point stay set.
   */
  @UiThread
  public FragmentTouguCommunityDetail_ViewBinding(FragmentTouguCommunityDetail target,
      View source) {
    this.target = target;

    target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Field ivFontSetting is filled from the id iv_font_seting; renaming either side needs the
    // other changed to match.
    target.ivFontSetting = Utils.findRequiredViewAsType(source, R.id.iv_font_seting, "field 'ivFontSetting'", ImageView.class);
    target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    // The view at sv_parent must be a DxwScrollView or a subclass of it for the type check to
    // pass.
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", DxwScrollView.class);
    target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    // tvtitle reads tv_title, while vgTitle above reads vg_title; they are two different views.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.llContentParent = Utils.findRequiredViewAsType(source, R.id.ll_content_parent, "field 'llContentParent'", LinearLayout.class);
    target.vgTopicContent = Utils.findRequiredViewAsType(source, R.id.vg_topic_content, "field 'vgTopicContent'", ViewGroup.class);
    target.vgSubscribe = Utils.findRequiredViewAsType(source, R.id.vg_subscribe, "field 'vgSubscribe'", ViewGroup.class);
    // The element at vg_content_extra must be a FrameLayout in the layout, or this lookup throws.
    target.vgContentExtra = Utils.findRequiredViewAsType(source, R.id.vg_content_extra, "field 'vgContentExtra'", FrameLayout.class);
    target.vgLevelTips = Utils.findRequiredViewAsType(source, R.id.vg_level_tips, "field 'vgLevelTips'", ViewGroup.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgShare = Utils.findRequiredViewAsType(source, R.id.vg_share, "field 'vgShare'", ViewGroup.class);
    target.vgArticleLike = Utils.findRequiredViewAsType(source, R.id.vg_article_like, "field 'vgArticleLike'", ViewGroup.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvArticleLike = Utils.findRequiredViewAsType(source, R.id.tv_article_like, "field 'tvArticleLike'", TextView.class);
    target.ivArticleLike = Utils.findRequiredViewAsType(source, R.id.iv_article_like, "field 'ivArticleLike'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.vgShareWx = Utils.findRequiredViewAsType(source, R.id.vg_share_wx, "field 'vgShareWx'", ViewGroup.class);
    target.vgSharePyq = Utils.findRequiredViewAsType(source, R.id.vg_share_pyq, "field 'vgSharePyq'", ViewGroup.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.vgRelativeStock = Utils.findRequiredViewAsType(source, R.id.vg_relative_stock, "field 'vgRelativeStock'", ViewGroup.class);
    target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'ivEvent'", ImageView.class);
    target.vgColumn = Utils.findRequiredViewAsType(source, R.id.vg_column, "field 'vgColumn'", ViewGroup.class);
    target.vgSubscribeStock = Utils.findRequiredViewAsType(source, R.id.vg_subscribe_stock, "field 'vgSubscribeStock'", ViewGroup.class);
    target.tvSubscribeStock = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_stock, "field 'tvSubscribeStock'", TextView.class);
    target.vgConsultStock = Utils.findRequiredViewAsType(source, R.id.vg_consult_stock, "field 'vgConsultStock'", ViewGroup.class);
    target.tvConsultStock = Utils.findRequiredViewAsType(source, R.id.tv_consult_stock, "field 'tvConsultStock'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vgEvent = Utils.findRequiredViewAsType(source, R.id.vg_event, "field 'vgEvent'", ViewGroup.class);
    // Adding a view field means adding its lookup here and its null reset in unbind; otherwise the
    // field keeps a stale view after unbind.
    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the instance field be cleared first, while the fragment's fields are
    // still reached through the copy.
    FragmentTouguCommunityDetail target = this.target;
    // A second unbind call fails here, before any fragment field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgTitle = null;
    target.ivBack = null;
    target.tvCenter = null;
    target.ivShare = null;
    target.ivFontSetting = null;
    target.vgFloatHeader = null;
    target.svParent = null;
    target.vgBanner = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.tvtitle = null;
    target.llContentParent = null;
    target.vgTopicContent = null;
    target.vgSubscribe = null;
    target.vgContentExtra = null;
    target.vgLevelTips = null;
    target.vgCoupon = null;
    target.vgShare = null;
    target.vgArticleLike = null;
    target.tvReadNum = null;
    target.tvArticleLike = null;
    target.ivArticleLike = null;
    target.tvCollect = null;
    target.vgShareWx = null;
    target.vgSharePyq = null;
    target.tvTips = null;
    target.vgRelativeStock = null;
    target.vgBottom = null;
    target.ivEvent = null;
    target.vgColumn = null;
    target.vgSubscribeStock = null;
    target.tvSubscribeStock = null;
    target.vgConsultStock = null;
    target.tvConsultStock = null;
    target.tvCount = null;
    target.vgEvent = null;
    // After the last reset the fragment keeps no reference to any view bound above; binding again
    // needs a new instance of this class.
    target.ivFloat = null;
  }
}
