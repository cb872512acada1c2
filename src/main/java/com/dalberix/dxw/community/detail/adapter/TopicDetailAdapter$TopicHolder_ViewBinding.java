/*
 * Binds the topic holder's own view fields on top of those bound by BaseTopicHolder_ViewBinding.
 * The superclass constructor runs first, so base fields are set before these. unbind clears these
 * fields before delegating to super.unbind. vgTopicShare is bound as a ViewStub, and TopicHolder's
 * constructor inflates it right after binding, so the stub must still be in the hierarchy at that
 * point.
 */
package com.dalberix.dxw.community.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.common.adapter.BaseTopicHolder_ViewBinding;

public class TopicDetailAdapter$TopicHolder_ViewBinding extends BaseTopicHolder_ViewBinding {
  /**
   * Kept apart from the superclass's target so this class can check and clear its own binding
   * state.
   */
  private TopicDetailAdapter.TopicHolder target;

  @UiThread
  public TopicDetailAdapter$TopicHolder_ViewBinding(TopicDetailAdapter.TopicHolder target, View source) {
    super(target, source);

    this.target = target;

    target.vgAuthorHeader = Utils.findRequiredViewAsType(source, R.id.vg_author_header, "field 'vgAuthorHeader'", ViewGroup.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvFollowDetail = Utils.findRequiredViewAsType(source, R.id.tv_follow_detail, "field 'tvFollowDetail'", TextView.class);
    target.vgAttachProduct = Utils.findRequiredViewAsType(source, R.id.vg_attach_product, "field 'vgAttachProduct'", FrameLayout.class);
    target.vgH5ContentParent = Utils.findRequiredViewAsType(source, R.id.vg_h5_content_parent, "field 'vgH5ContentParent'", FrameLayout.class);
    target.vgContentExtra = Utils.findRequiredViewAsType(source, R.id.vg_content_extra, "field 'vgContentExtra'", FrameLayout.class);
    target.vLikeLine = Utils.findRequiredView(source, R.id.v_like_line, "field 'vLikeLine'");
    target.vgCoupon = Utils.findRequiredViewAsType(source, R.id.vg_coupon, "field 'vgCoupon'", ViewGroup.class);
    target.vgTopicShare = Utils.findRequiredViewAsType(source, R.id.vg_topic_share, "field 'vgTopicShare'", ViewStub.class);
  }

  @Override
  public void unbind() {
    TopicDetailAdapter.TopicHolder target = this.target;
    // A repeated unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgAuthorHeader = null;
    target.tvTopicTitle = null;
    target.tvFollowDetail = null;
    target.vgAttachProduct = null;
    target.vgH5ContentParent = null;
    target.vgContentExtra = null;
    target.vLikeLine = null;
    target.vgCoupon = null;
    target.vgTopicShare = null;

    // Runs last, so the base bindings are released after this subclass's fields.
    super.unbind();
  }
}
