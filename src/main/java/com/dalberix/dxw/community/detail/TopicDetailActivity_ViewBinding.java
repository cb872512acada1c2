/*
 * Connects the topic detail activity's view fields to views in its window and clears them again.
 * Either constructor finds each id below the given root and stores the view in the activity's
 * matching field. unbind sets them all back to null and refuses a second call.
 */
package com.dalberix.dxw.community.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    private TopicDetailActivity target;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
        this.target = target;

        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", ViewGroup.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivFontSetting = Utils.findRequiredViewAsType(source, R.id.iv_font_seting, "field 'ivFontSetting'", ImageView.class);
        // The view at rv_topic_detail must be a PullLoadMoreRecyclerView; a plain RecyclerView
        // there fails the type check.
        target.rvTopicDetail = Utils.findRequiredViewAsType(source, R.id.rv_topic_detail, "field 'rvTopicDetail'", PullLoadMoreRecyclerView.class);
        target.vgBottom = Utils.findRequiredViewAsType(source, R.id.vg_bottom, "field 'vgBottom'", ViewGroup.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.vgBottomRight = Utils.findRequiredViewAsType(source, R.id.vg_bottom_right, "field 'vgBottomRight'", ViewGroup.class);
        target.vgCommentPromt = Utils.findRequiredViewAsType(source, R.id.vg_comment_promt, "field 'vgCommentPromt'", ViewGroup.class);
        // tvCommmentPromt and tvCommmentCount are filled from tv_comment_promt and
        // tv_comment_count; the field names and ids are spelled differently, so renaming one does
        // not rename the other.
        target.tvCommmentPromt = Utils.findRequiredViewAsType(source, R.id.tv_comment_promt, "field 'tvCommmentPromt'", TextView.class);
        target.tvCommmentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommmentCount'", TextView.class);
        target.vgTopicPublish = Utils.findRequiredViewAsType(source, R.id.vg_topic_publish, "field 'vgTopicPublish'", ViewGroup.class);
        target.tvTopicCancle = Utils.findRequiredViewAsType(source, R.id.tv_topic_cancle, "field 'tvTopicCancle'", TextView.class);
        target.tvTopicPublish = Utils.findRequiredViewAsType(source, R.id.tv_topic_publish, "field 'tvTopicPublish'", TextView.class);
        target.vgFloatHeader = Utils.findRequiredViewAsType(source, R.id.vg_float_header, "field 'vgFloatHeader'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes the binding single use: any later unbind
        // stops at the null check above.
        this.target = null;

        target.vgTitle = null;
        target.ivBack = null;
        target.tvCenter = null;
        target.ivShare = null;
        target.ivFontSetting = null;
        target.rvTopicDetail = null;
        target.vgBottom = null;
        target.tvComment = null;
        target.vgBottomRight = null;
        target.vgCommentPromt = null;
        target.tvCommmentPromt = null;
        target.tvCommmentCount = null;
        target.vgTopicPublish = null;
        target.tvTopicCancle = null;
        target.tvTopicPublish = null;
        // Each field bound in the constructor has its reset here; a field added to one list but
        // not the other would keep a view after unbind.
        target.vgFloatHeader = null;
    }
}
