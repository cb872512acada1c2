/*
 * Assigns each view that `TopicIndexHolder` marks with `@BindView` by looking up its id in the
 * source view, after the base binding has handled its own fields. `findRequiredViewAsType` is used
 * so that a missing id or a wrong view type fails at bind time rather than later. `unbind` nulls
 * the same fields and then lets the base class clear its own, and it can run only once per
 * binding.
 */
package com.dalberix.dxw.main.fragment1.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.view.text.TextViewWithListener;
import com.dalberix.dxw.community.common.adapter.BaseVideoHolder_ViewBinding;

public class TopicIndexHolder_ViewBinding extends BaseVideoHolder_ViewBinding {
    /**
     * Holder whose fields this binding fills; set to null by `unbind` to mark the bindings as
     * cleared.
     */
    private TopicIndexHolder target;

    @UiThread
    public TopicIndexHolder_ViewBinding(TopicIndexHolder target, View source) {
        // The base class runs first, so the inherited video views are bound before this holder's
        // own fields.
        super(target, source);

        this.target = target;

        target.vgContentParent = Utils.findRequiredViewAsType(source, R.id.vg_content_parent, "field 'vgContentParent'", ViewGroup.class);
        target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextViewWithListener.class);
        target.vgPic = Utils.findRequiredViewAsType(source, R.id.vg_pic, "field 'vgPic'", ViewGroup.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivCoverTag = Utils.findRequiredViewAsType(source, R.id.iv_cover_tag, "field 'ivCoverTag'", ImageView.class);
        target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
        target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);

        target.vgVideo = Utils.findRequiredViewAsType(source, R.id.vg_video, "field 'vgVideo'", ViewGroup.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTopicAuthorIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_author_icon, "field 'ivTopicAuthorIcon'", ImageView.class);
        target.tvTopicAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_topic_author_name, "field 'tvTopicAuthorName'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
        target.glStocks = Utils.findRequiredViewAsType(source, R.id.gl_stocks, "field 'glStocks'", GridLayout.class);
        // `vBottomLine` is declared as a plain `View`, so `findRequiredView` is used with no type
        // check.
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    }

    @Override
    public void unbind() {
        TopicIndexHolder target = this.target;
        // A second call throws because the first call already set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgContentParent = null;
        target.tvTopicContent = null;
        target.vgPic = null;
        target.ivPic = null;
        target.ivCoverTag = null;
        target.ivVideoPlay = null;
        target.tvVideoDuration = null;
        target.vgVideo = null;

        target.tvTitle = null;
        target.ivTopicAuthorIcon = null;
        target.tvTopicAuthorName = null;
        target.tvReadNum = null;
        target.tvTopicTime = null;
        target.glStocks = null;
        target.vBottomLine = null;
        // The base class clears its fields last, after every field declared by this holder.
        super.unbind();
    }
}
