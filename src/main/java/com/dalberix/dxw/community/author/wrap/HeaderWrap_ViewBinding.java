/*
 * ButterKnife binding for HeaderWrap. The constructor finds every header view by id and assigns it
 * to the matching target field, and unbind sets them all back to null. Every lookup is required,
 * so the header layout must contain each of these ids with a compatible view type, or binding
 * fails when this object is created. Lookups and clears follow the same field order, which makes a
 * missing pair easy to spot when fields are added or removed.
 */
package com.dalberix.dxw.community.author.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Holds the target only between construction and unbind. Afterwards it keeps no reference to the
 * header.
 */
public class HeaderWrap_ViewBinding implements Unbinder {
  private HeaderWrap target;

  @UiThread
  public HeaderWrap_ViewBinding(HeaderWrap target, View source) {
    this.target = target;

    // Each lookup casts the found view to the stated class, so a layout change to an unrelated
    // view type fails here rather than at first use.
    target.vgCenterBanner = Utils.findRequiredViewAsType(source, R.id.vg_center_banner, "field 'vgCenterBanner'", ViewGroup.class);
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgBannerContainer = Utils.findRequiredViewAsType(source, R.id.vg_banner_container, "field 'vgBannerContainer'", ViewGroup.class);
    target.vgRemind = Utils.findRequiredViewAsType(source, R.id.vg_remind, "field 'vgRemind'", ViewGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivAuthorAvatarBg = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar_bg, "field 'ivAuthorAvatarBg'", ImageView.class);
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvFunsNum = Utils.findRequiredViewAsType(source, R.id.tv_funs_num, "field 'tvFunsNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.vgBlock = Utils.findRequiredViewAsType(source, R.id.vg_block, "field 'vgBlock'", ViewGroup.class);
    target.tvUnBlock = Utils.findRequiredViewAsType(source, R.id.tv_unblock, "field 'tvUnBlock'", TextView.class);
    target.vgFollowStatus = Utils.findRequiredViewAsType(source, R.id.vg_follow_status, "field 'vgFollowStatus'", ViewGroup.class);
    target.vgFollow = Utils.findRequiredViewAsType(source, R.id.vg_follow, "field 'vgFollow'", ViewGroup.class);
    // The layout id is vg_follwed while the field is vgFollowed, so a rename must keep the id
    // exactly as written in the layout.
    target.vgFollowed = Utils.findRequiredViewAsType(source, R.id.vg_follwed, "field 'vgFollowed'", ViewGroup.class);
    target.tvPushState = Utils.findRequiredViewAsType(source, R.id.tv_push_state, "field 'tvPushState'", TextView.class);
    target.vgTeam = Utils.findRequiredViewAsType(source, R.id.vg_team, "field 'vgTeam'", ViewGroup.class);
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    // This one must be a LinearLayout or a subclass of it, not just any ViewGroup, because the
    // lookup casts to LinearLayout.
    target.llAuthorTags = Utils.findRequiredViewAsType(source, R.id.ll_author_tags, "field 'llAuthorTags'", LinearLayout.class);
    target.tvAuthorConfirm = Utils.findRequiredViewAsType(source, R.id.tv_author_confirm, "field 'tvAuthorConfirm'", TextView.class);
    target.vgAuthorBrief = Utils.findRequiredViewAsType(source, R.id.vg_author_brief, "field 'vgAuthorBrief'", ViewGroup.class);
    target.tvAuthorBrief = Utils.findRequiredViewAsType(source, R.id.tv_author_brief, "field 'tvAuthorBrief'", TextView.class);
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Uses the untyped lookup, so any kind of view with this id satisfies the binding.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.vgExpressParent = Utils.findRequiredViewAsType(source, R.id.vg_express_parent, "field 'vgExpressParent'", ViewGroup.class);
    target.vgLiveRemind = Utils.findRequiredViewAsType(source, R.id.vg_live_remind, "field 'vgLiveRemind'", ViewGroup.class);
    target.vgRead = Utils.findRequiredViewAsType(source, R.id.vg_read, "field 'vgRead'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderWrap target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind sees null and stops at the check
    // above.
    this.target = null;

    // Clearing every field drops the header's references to its views. Any HeaderWrap code that
    // runs after unbind would meet null views.
    target.vgCenterBanner = null;
    target.vgCoupon = null;
    target.vgBannerContainer = null;
    target.vgRemind = null;
    target.ivHead = null;
    target.ivAuthorAvatarBg = null;
    target.ivAuthorAvatar = null;
    target.ivTag = null;
    target.ivLiving = null;
    target.tvContentNum = null;
    target.tvFunsNum = null;
    target.tvLikeNum = null;
    target.vgBlock = null;
    target.tvUnBlock = null;
    target.vgFollowStatus = null;
    target.vgFollow = null;
    target.vgFollowed = null;
    target.tvPushState = null;
    target.vgTeam = null;
    target.ivTeam = null;
    target.tvAuthorName = null;
    target.llAuthorTags = null;
    target.tvAuthorConfirm = null;
    target.vgAuthorBrief = null;
    target.tvAuthorBrief = null;
    target.tvVideoIntro = null;
    target.ivArrow = null;
    target.vTopLine = null;
    target.vgExpressParent = null;
    target.vgLiveRemind = null;
    target.vgRead = null;
  }
}
