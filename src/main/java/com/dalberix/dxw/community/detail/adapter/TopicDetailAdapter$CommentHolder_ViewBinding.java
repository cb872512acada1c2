/*
 * Binds the eleven view fields of a CommentHolder from one comment item layout and releases them
 * on unbind. Each lookup is by resource id and fails when the layout lacks that id, so after
 * construction every field refers to a view of the expected type.
 */
package com.dalberix.dxw.community.detail.adapter;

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

public class TopicDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.CommentHolder target;

  @UiThread
  public TopicDetailAdapter$CommentHolder_ViewBinding(TopicDetailAdapter.CommentHolder target, View source) {
    this.target = target;

    target.ivCommentAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_author_icon, "field 'ivCommentAuthorIcon'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvCommentAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_comment_author_name, "field 'tvCommentAuthorName'", TextView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_coment, "field 'tvCommentComment'", TextView.class);
    target.vgCommentContent = Utils.findRequiredViewAsType(source, R.id.vg_comment_content, "field 'vgCommentContent'", ViewGroup.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    // llCommentReplay must be a LinearLayout, because TopicDetailAdapter adds one FrameLayout per
    // reply to it with LinearLayout.LayoutParams.
    target.llCommentReplay = Utils.findRequiredViewAsType(source, R.id.ll_coment_reply, "field 'llCommentReplay'", LinearLayout.class);
    // vBottomLine is fetched as a plain View; the adapter only changes its visibility.
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.CommentHolder target = this.target;
    // Nulling target first means any later unbind throws. The fields are then cleared so the
    // holder keeps no references to the item views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommentAuthorIcon = null;
    target.ivTag = null;
    target.ivLevel = null;
    target.tvCommentAuthorName = null;
    target.ivTopIcon = null;
    target.tvCommentTime = null;
    target.tvCommentComment = null;
    target.vgCommentContent = null;
    target.tvCommentContent = null;
    target.llCommentReplay = null;
    target.vBottomLine = null;
  }
}
