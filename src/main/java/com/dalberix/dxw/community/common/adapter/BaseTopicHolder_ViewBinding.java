/*
 * Looks up the topic card's views in a holder's item view by resource id and stores them in the
 * holder's fields. It builds on the video binding, so one instance fills both the video fields and
 * the topic fields. The constructor runs the parent binding first and then the topic lookups, and
 * unbind undoes this in reverse: it clears the topic fields and then hands off to the parent. Both
 * steps share the holder reference, whose null value marks the binding as already cleared.
 * Construction is marked for the UI thread.
 */
package com.dalberix.dxw.community.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;

/**
 * Extends the video binding rather than implementing Unbinder directly, so its unbind satisfies
 * the parent's call-super rule by ending with super.unbind().
 */
public class BaseTopicHolder_ViewBinding extends BaseVideoHolder_ViewBinding {
  /**
   * The holder being bound, kept apart from the parent's own reference and set to null in unbind
   * so that a second unbind can be detected.
   */
  private BaseTopicHolder topicHolder;

  @UiThread
  public BaseTopicHolder_ViewBinding(BaseTopicHolder topicHolder, View source) {
    // Runs first so the six video views are found in the same source view; a layout without them
    // fails here before any topic field is set.
    super(topicHolder, source);

    this.topicHolder = topicHolder;

    // Each lookup throws an IllegalStateException mentioning the quoted field description when the
    // id is absent from source or the view is not of the requested class, so the layout must
    // contain every view listed below.
    topicHolder.vgWorthFollow = Utils.findRequiredViewAsType(source, R.id.vg_worth_follow, "field 'vgWorthFollow'", ViewGroup.class);
    topicHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    topicHolder.ivTopicAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_author_icon, "field 'ivTopicAuthorIcon'", ImageView.class);
    topicHolder.vgTopicAuthorIcon = Utils.findRequiredViewAsType(source, R.id.vg_topic_author_icon, "field 'vgTopicAuthorIcon'", ViewGroup.class);
    topicHolder.ivGuestTag = Utils.findRequiredViewAsType(source, R.id.iv_guest_tag, "field 'ivGuestTag'", ImageView.class);
    topicHolder.tvTopicAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_topic_author_name, "field 'tvTopicAuthorName'", TextView.class);
    topicHolder.tvAuthorIntro = Utils.findRequiredViewAsType(source, R.id.tv_author_intro, "field 'tvAuthorIntro'", TextView.class);
    topicHolder.tvTopicFrom = Utils.findRequiredViewAsType(source, R.id.tv_topic_from, "field 'tvTopicFrom'", TextView.class);
    topicHolder.vgAuthorFollow = Utils.findRequiredViewAsType(source, R.id.vg_author_follow, "field 'vgAuthorFollow'", ViewGroup.class);
    topicHolder.tvAuthorFollow = Utils.findRequiredViewAsType(source, R.id.tv_author_follow, "field 'tvAuthorFollow'", TextView.class);
    topicHolder.ivTopicTag = Utils.findRequiredViewAsType(source, R.id.iv_topic_tag, "field 'ivTopicTag'", ImageView.class);
    topicHolder.ivFeatruedTop = Utils.findRequiredViewAsType(source, R.id.iv_featured_top, "field 'ivFeatruedTop'", ImageView.class);
    topicHolder.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
    topicHolder.vgTopicRefer = Utils.findRequiredViewAsType(source, R.id.vg_topic_refer, "field 'vgTopicRefer'", ViewGroup.class);
    topicHolder.tvReferQuestion = Utils.findRequiredViewAsType(source, R.id.tv_refer_question, "field 'tvReferQuestion'", TextView.class);
    topicHolder.glReferImgs = Utils.findRequiredViewAsType(source, R.id.gl_refer_imgs, "field 'glReferImgs'", GridLayout.class);
    topicHolder.vgContentParent = Utils.findRequiredViewAsType(source, R.id.vg_content_parent, "field 'vgContentParent'", ViewGroup.class);
    topicHolder.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    topicHolder.vgJoinToView = Utils.findRequiredViewAsType(source, R.id.vg_join_to_view, "field 'vgJoinToView'", ViewGroup.class);
    topicHolder.tvJoinToView = Utils.findRequiredViewAsType(source, R.id.tv_join_to_view, "field 'tvJoinToView'", TextView.class);
    topicHolder.glTopicImgs = Utils.findRequiredViewAsType(source, R.id.gl_topic_imgs, "field 'glTopicImgs'", GridLayout.class);
    topicHolder.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);
    topicHolder.llTopicAttachment = Utils.findRequiredViewAsType(source, R.id.ll_topic_attachment, "field 'llTopicAttachment'", LinearLayout.class);
    topicHolder.vgTopicCourseRef = Utils.findRequiredViewAsType(source, R.id.vg_topic_course_ref, "field 'vgTopicCourseRef'", ViewGroup.class);
    topicHolder.tvTopicCourseName = Utils.findRequiredViewAsType(source, R.id.tv_topic_course_name, "field 'tvTopicCourseName'", TextView.class);
    topicHolder.ivTopicCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_topic_course_pic, "field 'ivTopicCoursePic'", ImageView.class);
    topicHolder.vgTopicBottom = Utils.findRequiredViewAsType(source, R.id.vg_topic_bottom, "field 'vgTopicBottom'", ViewGroup.class);
    topicHolder.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    topicHolder.vgCollect = Utils.findRequiredViewAsType(source, R.id.vg_collect, "field 'vgCollect'", ViewGroup.class);
    topicHolder.tvTopicLike = Utils.findRequiredViewAsType(source, R.id.tv_topic_like, "field 'tvTopicLike'", TextView.class);
    topicHolder.tvTopicComment = Utils.findRequiredViewAsType(source, R.id.tv_topic_comment, "field 'tvTopicComment'", TextView.class);
    topicHolder.tvPrivateChat = Utils.findRequiredViewAsType(source, R.id.tv_private_chat, "field 'tvPrivateChat'", TextView.class);
    topicHolder.glStocks = Utils.findRequiredViewAsType(source, R.id.gl_stocks, "field 'glStocks'", GridLayout.class);
    topicHolder.llTopicReplay = Utils.findRequiredViewAsType(source, R.id.ll_topic_replay, "field 'llTopicReplay'", LinearLayout.class);
    // These two are fetched as plain View without a class check, so a view of any type with these
    // ids is accepted.
    topicHolder.vReplySpace = Utils.findRequiredView(source, R.id.v_reply_space, "field 'vReplySpace'");
    topicHolder.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
  }

  @Override
  public void unbind() {
    // The reference is copied and cleared before any field is touched, so a repeated unbind throws
    // here instead of clearing an already cleared holder again.
    BaseTopicHolder target = topicHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    topicHolder = null;

    // Each field set in the constructor is cleared, so the holder stops referring to the item's
    // views.
    target.vgWorthFollow = null;
    target.tvTitle = null;
    target.ivTopicAuthorIcon = null;
    target.vgTopicAuthorIcon = null;
    target.ivGuestTag = null;
    target.tvTopicAuthorName = null;
    target.tvAuthorIntro = null;
    target.tvTopicFrom = null;
    target.vgAuthorFollow = null;
    target.tvAuthorFollow = null;
    target.ivTopicTag = null;
    target.ivFeatruedTop = null;
    target.tvTopicTime = null;
    target.vgTopicRefer = null;
    target.tvReferQuestion = null;
    target.glReferImgs = null;
    target.vgContentParent = null;
    target.tvTopicContent = null;
    target.vgJoinToView = null;
    target.tvJoinToView = null;
    target.glTopicImgs = null;
    target.vgVideo = null;
    target.llTopicAttachment = null;
    target.vgTopicCourseRef = null;
    target.tvTopicCourseName = null;
    target.ivTopicCoursePic = null;
    target.vgTopicBottom = null;
    target.tvReadNum = null;
    target.vgCollect = null;
    target.tvTopicLike = null;
    target.tvTopicComment = null;
    target.tvPrivateChat = null;
    target.glStocks = null;
    target.llTopicReplay = null;
    target.vReplySpace = null;
    target.vBottomLine = null;

    // The parent clears the video fields last; it checks its own reference, which is still set at
    // this point, so a first unbind passes both checks.
    super.unbind();
  }
}
