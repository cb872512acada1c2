/*
 * Shows a centered, full-width prompt with an author's name, avatar, verified badge, tag chips and
 * three counts, and reports which of two buttons was tapped. The author data and the Event
 * listener come in through the two-argument constructor. initView binds the layout's views and
 * only then calls setData to fill them, because setData reads every bound field. Each button calls
 * Event.onBack, with false for tv_back and true for tv_follow_back, and then dismisses the dialog;
 * without a listener the buttons only close it.
 */
package com.dalberix.dxw.bigv.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseDialogFragment;
import com.dalberix.dxw.community.detail.bean.AuthorFloatInfo;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;

/**
 * 大V关注提示界面
 */
public class DialogFollowPompt extends BaseDialogFragment {

    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.iv_v_tag)
    ImageView ivVTag;
    @BindView(R.id.ll_author_tags)
    LinearLayout llAuthorTags;

    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.tv_funs_num)
    TextView tvFunsNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_like_desc)
    TextView tvLikeDesc;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_follow_back)
    TextView tvFollowBack;

    /**
     * Set only by the two-argument constructor; after the no-argument one it stays null, which
     * makes setData dismiss the dialog without showing anything.
     */
    private AuthorFloatInfo authorInfo;

    /**
     * Optional; both click handlers check it for null before reporting.
     */
    private Event eventCallback;

    /**
     * @param authorInfo 用户数据
     */
    public DialogFollowPompt(AuthorFloatInfo authorInfo, Event event) {
        this.authorInfo = authorInfo;
        eventCallback = event;
    }

    /**
     * Leaves both fields null, so setData closes a dialog built this way instead of filling it.
     */
    public DialogFollowPompt() {
    }

    /**
     * 获取视图
     */
    @Override
    protected View getView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.dialog_follow_prompt, container,false);
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initLayoutParam(WindowManager.LayoutParams params) {
        super.initLayoutParam(params);
        // These assignments come after the super call, so they replace any gravity, width or
        // height it set: the window spans the screen width, its height follows the content, and it
        // sits in the center.
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView(View view) {
        // Binding must come first; setData dereferences the bound fields and would fail on unset
        // ones.
        ButterKnife.bind(this, view);
        setData();
    }

    /**
     * Receives the user's choice: isFollow is true for the follow button and false for the back
     * button.
     */
    public interface Event{
        void onBack(boolean isFollow);
    }

    /**
     * 处理数据
     */
    public void setData(){
        // dismissAllowingStateLoss does not throw if the host state was already saved.
        if (authorInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        tvAuthorName.setText(authorInfo.getName());
        ImageUtils.loadImageByURL(ivAuthorAvatar, authorInfo.getAvatar());
        ivVTag.setVisibility(authorInfo.isShowVTag() ? View.VISIBLE : View.GONE);
        // A null or empty tag list hides the tag row; otherwise the row is shown horizontally with
        // one child per tag.
        if (authorInfo.getTag() != null && authorInfo.getTag().size()>0) {
            llAuthorTags.setVisibility(View.VISIBLE);
            llAuthorTags.setOrientation(LinearLayout.HORIZONTAL);
            String[] tagArr = authorInfo.getTag().toArray(new String[]{});
            ArrayAdapter<String> adapter
                    = new ArrayAdapter<String>(getContext(), R.layout.adapter_author_tag_item, R.id.tv_text, tagArr);
            // 5 dp is converted to pixels. Every tag, the last
            // included, gets it as right margin.
            int familiyMargin = ScreenUtils.dip2px(getContext(), 5);
            // Children are appended without removing earlier ones, so each call to setData adds a
            // full set; for tags [a, b] the row gains two chips, each with a 5 dp gap on its
            // right.
            for (int i = 0; i < adapter.getCount(); i++) {
                // The adapter serves only as a view factory: with no convertView it inflates a
                // fresh adapter_author_tag_item and puts the tag text into its tv_text.
                View child = adapter.getView(i, null, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = familiyMargin;
                llAuthorTags.addView(child, lp);
            }
        } else {
            llAuthorTags.setVisibility(View.GONE);
        }

        tvContentNum.setText(authorInfo.getArticleNum());
        // The label beside the like count is fixed here rather than taken from the author data.
        tvLikeDesc.setText("获赞");
        tvLikeNum.setText(authorInfo.getLikeNum());
        tvFunsNum.setText(authorInfo.getFunsNum());

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the choice before the dialog is dismissed.
                if (eventCallback != null) {
                    eventCallback.onBack(false);
                }
                dismissAllowingStateLoss();
            }
        });
        tvFollowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the back button, but it reports true.
                if (eventCallback != null) {
                    eventCallback.onBack(true);
                }
                dismissAllowingStateLoss();
            }
        });

    }

}
