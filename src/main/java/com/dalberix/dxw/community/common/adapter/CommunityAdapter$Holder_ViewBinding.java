/*
 * Binds every view field of a CommunityAdapter.Holder to its child view in an inflated topic item,
 * and clears those fields again on unbind. The constructor fills the holder's fields from the
 * source view, and unbind() nulls the same fields. So the order of calls is one construction, then
 * at most one unbind.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;

public class CommunityAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind(), which is also how a repeated unbind is detected.
   */
  private CommunityAdapter.Holder target;

  @UiThread
  public CommunityAdapter$Holder_ViewBinding(CommunityAdapter.Holder target, View source) {
    this.target = target;

    target.vgTopicAuthorIcon = Utils.findRequiredViewAsType(source, R.id.vg_topic_author_icon, "field 'vgTopicAuthorIcon'", ViewGroup.class);
    target.ivTopicAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_author_icon, "field 'ivTopicAuthorIcon'", ImageView.class);
    target.ivGuestTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGuestTag'", ImageView.class);
    target.tvTopicAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_topic_author_name, "field 'tvTopicAuthorName'", TextView.class);
    target.tvTopicFrom = Utils.findRequiredViewAsType(source, R.id.tv_topic_from, "field 'tvTopicFrom'", TextView.class);
    target.ivTopicTag = Utils.findRequiredViewAsType(source, R.id.iv_topic_tag, "field 'ivTopicTag'", ImageView.class);
    target.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
    target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    target.tvFollowDetail = Utils.findRequiredViewAsType(source, R.id.tv_follow_detail, "field 'tvFollowDetail'", TextView.class);
    target.vgAttachProduct = Utils.findRequiredViewAsType(source, R.id.vg_attach_product, "field 'vgAttachProduct'", FrameLayout.class);
    target.vgContentParent = Utils.findRequiredViewAsType(source, R.id.vg_content_parent, "field 'vgContentParent'", ViewGroup.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    target.vgH5ContentParent = Utils.findRequiredViewAsType(source, R.id.vg_h5_content_parent, "field 'vgH5ContentParent'", ViewGroup.class);
    target.vgJoinToView = Utils.findRequiredViewAsType(source, R.id.vg_join_to_view, "field 'vgJoinToView'", ViewGroup.class);
    target.tvJoinToView = Utils.findRequiredViewAsType(source, R.id.tv_join_to_view, "field 'tvJoinToView'", TextView.class);
    target.glTopicImages = Utils.findRequiredViewAsType(source, R.id.gl_topic_imgs, "field 'glTopicImages'", GridLayout.class);
    target.llTopicAttachment = Utils.findRequiredViewAsType(source, R.id.ll_topic_attachment, "field 'llTopicAttachment'", LinearLayout.class);
    target.vgTopicLike = Utils.findRequiredViewAsType(source, R.id.vg_topic_like, "field 'vgTopicLike'", ViewGroup.class);
    target.tvTopicLike = Utils.findRequiredViewAsType(source, R.id.tv_topic_like, "field 'tvTopicLike'", TextView.class);
    target.tvConsultStock = Utils.findRequiredViewAsType(source, R.id.tv_consult_stock, "field 'tvConsultStock'", TextView.class);
    // Only lookup with no type cast: the field is a plain View, so any view with this id is
    // accepted.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.Holder target = this.target;
    // A second unbind, or an unbind after the holder was released, fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder even if a later step fails.
    this.target = null;

    // Nulling each field lets the views be collected while the holder object lives on; any render
    // call made on this holder afterwards would dereference null.
    target.vgTopicAuthorIcon = null;
    target.ivTopicAuthorIcon = null;
    target.ivGuestTag = null;
    target.tvTopicAuthorName = null;
    target.tvTopicFrom = null;
    target.ivTopicTag = null;
    target.tvAuthorIntro = null;
    target.tvTopicTime = null;
    target.tvFollowDetail = null;
    target.vgAttachProduct = null;
    target.vgContentParent = null;
    target.tvTopicContent = null;
    target.vgH5ContentParent = null;
    target.vgJoinToView = null;
    target.tvJoinToView = null;
    target.glTopicImages = null;
    target.llTopicAttachment = null;
    target.vgTopicLike = null;
    target.tvTopicLike = null;
    target.tvConsultStock = null;
    target.vBottomLine = null;
  }
}
