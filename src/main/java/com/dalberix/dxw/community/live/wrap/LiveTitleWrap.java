/*
 * Fills a live page's title bar from a view that already contains all the bound ids. setAuthorInfo
 * fills the author row and its click handling. setTitleInfo sets the back and share buttons, the
 * count, and the title with its tag icon. setViewUsersInfo and updateFollowState refresh single
 * parts later. The context and the lazily created title popup are shared state, reused across
 * repeated setTitleInfo calls.
 */
package com.dalberix.dxw.community.live.wrap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.dxw.course.bean.CourseUserItem;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;

public class LiveTitleWrap {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.vg_author_info)
    ViewGroup vgAuthorInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_v_tag)
    ImageView ivVTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private Context context;
    /**
     * Created on the first click of a truncated title, anchored to tvTitle, and reused for every
     * later click.
     */
    private LiveTitlePopWrap titlePopWrap;
    private boolean useHeadSpan;        // 标题是否用头部标签。

    /**
     * Binds the fields from `view`, so the constructor must run before any setter.
     */
    public LiveTitleWrap(View view, boolean useHeadSpan) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.useHeadSpan = useHeadSpan;
    }

    /**
     * The avatar row opens whatever provider.getParam() returns at click time. The follow button
     * is hidden when the author is already followed, but `listener` is attached either way.
     */
    public void setAuthorInfo(AuthorProvider provider, View.OnClickListener listener) {
        vgAuthorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySwitchCenter.switchByParam(provider.getParam());
            }
        });
        GlideImageUtils.loadImage(context, provider.getAvatar(), ivAvatar);
        ivVTag.setVisibility(provider.isShowVTag() ? View.VISIBLE : View.GONE);
        tvName.setText(provider.getName());
        tvFollow.setVisibility(provider.isFollowed() ? View.GONE : View.VISIBLE);
        tvFollow.setOnClickListener(listener);
    }

    public void setTitleInfo(String title, final String date, final String tag, String count, View.OnClickListener backListener,
                             ShareTextBean shareBean, View.OnClickListener shareListener) {
        ivBack.setOnClickListener(backListener);

        tvCount.setText(count);
        // A null or empty count hides the count view.
        tvCount.setVisibility(TextUtils.isEmpty(count) ? View.GONE : View.VISIBLE);

        ivShare.setOnClickListener(shareListener);
        // The share listener is always attached; only whether shareBean is null decides if the
        // button shows.
        ivShare.setVisibility(shareBean == null ? View.GONE : View.VISIBLE);

        final String fullTitle;
        // Mapping a null title to an empty string keeps the length check and substring below from
        // failing.
        if (title == null) {
            fullTitle = "";
        } else {
            fullTitle = title;
        }

        if (useHeadSpan) {
            // Titles longer than 10 characters are cut. For example, the 14-character
            // "ABCDEFGHIJKLMN" shows as "ABCDEFGHIJ...", and the arrow appears. A title of exactly
            // 10 characters is shown whole.
            if (fullTitle.length() > 10) {
                String shortTitle = fullTitle.substring(0, 10) + "...";

                tvTitle.setText(shortTitle);
                ImageLoaderUtil.loadHeadSpanIcon(context, tvTitle, shortTitle, tag, 14, 0);
                ivArrow.setVisibility(View.VISIBLE);
                // Each call installs a new listener that captures this call's full title, tag and
                // date. The shared popup then shows those values.
                tvTitle.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (titlePopWrap == null) {
                            titlePopWrap = new LiveTitlePopWrap(context, tvTitle);
                        }
                        titlePopWrap.show(fullTitle, tag, date);
                    }
                });
            } else {
                ivArrow.setVisibility(View.GONE);
                // Removes a listener left by an earlier truncated title, so a short title no
                // longer opens the popup.
                tvTitle.setOnClickListener(null);
                tvTitle.setText(fullTitle);
                ImageLoaderUtil.loadHeadSpanIcon(context, tvTitle, fullTitle, tag, 14, 0);
            }
        } else {
            ivArrow.setVisibility(View.GONE);
            tvTitle.setOnClickListener(null);
            tvTitle.setText(fullTitle);
            // Without the head span the title is never truncated, and the tag goes at the end of
            // the text instead.
            ImageLoaderUtil.loadTailSpanIcon(context, tvTitle, fullTitle, tag, 14);
        }
    }

    public void setViewUsersInfo(CourseUserItem courseUserItem) {
        // A null item hides the viewer count instead of showing stale text.
        if (courseUserItem == null) {
            tvViewNum.setVisibility(View.GONE);
        } else {
            tvViewNum.setVisibility(View.VISIBLE);
            tvViewNum.setText(courseUserItem.live_user_count);
        }
    }

    /**
     * Only toggles visibility; the click listener set in setAuthorInfo stays in place.
     */
    public void updateFollowState(AuthorProvider provider) {
        tvFollow.setVisibility(provider.isFollowed() ? View.GONE : View.VISIBLE);
    }

}
