/*
 * Fills and drives a floating author header: avatar, name, V tag, a row of tag labels, fan
 * description and a follow button. setData binds an AuthorFloatInfo and stores it for
 * notifyFollowChange, so setData must run first. A follow click first checks login, then calls the
 * Event's onFollowRequestChange with an OperateListener. When that reports success, the wrap flips
 * the info's follow state, redraws the button and calls onFollowStateChanged. When the user is
 * logged out, a click opens the login screen instead.
 */
package com.dalberix.dxw.community.detail.wrap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.community.detail.bean.AuthorFloatInfo;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.utils.ScreenUtils;

public class AuthorFloatHeaderWrap {
    private View rootView;

    @BindView(R.id.iv_author_icon)
    ImageView   ivAuthorIcon;
    @BindView(R.id.iv_guest_tag)
    ImageView   ivGusetTag;
    @BindView(R.id.tv_author_name)
    TextView    tvAuthorName;
    @BindView(R.id.ll_author_tags)
    LinearLayout      llAuthorTags;
    @BindView(R.id.tv_author_intro)
    TextView    tvAuthorIntro;
    /**
     * Set through setmEventListener and may be null. In that case a logged-in follow click does
     * nothing and no change is reported.
     */
    private Event event;
    @BindView(R.id.tv_followed)
    TextView    tvFollowed;
    @BindView(R.id.tv_follow)
    TextView    tvFollow;
    /**
     * The info from the last setData call. It is null before then, so notifyFollowChange has
     * nothing to draw from.
     */
    private AuthorFloatInfo authorInfo;

    public AuthorFloatHeaderWrap(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Replaces both follow views' click listeners each time it runs, so a click always acts on the
     * info passed in the latest call.
     */
    private void updateFollowState(final AuthorFloatInfo authorInfo) {
        final OperateListener listener = new OperateListener() {
            // Errors are ignored, and the button keeps its current state.
            @Override
            public void onError(String disc) {

            }

            @Override
            public void onSuccess(Object result) {
                // The new state is the opposite of what the info holds when the callback runs, not
                // a value read from the result. A second success would therefore flip it back.
                authorInfo.setFollow(!authorInfo.isFollow());
                // Redraws from the flipped state, which also installs new listeners bound to this
                // info.
                updateFollowState(authorInfo);
                if (event != null) {
                    event.onFollowStateChanged(authorInfo);
                }
            }
        };

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before the listener, so a logged-out user reaches the login
                // screen even when no Event is set.
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }

                if (event == null) {
                    return;
                }

                // The Event sends the request. The view changes only if it later calls onSuccess
                // on this listener.
                event.onFollowRequestChange(authorInfo, listener);
            }
        };

        tvFollowed.setOnClickListener(clickListener);
        tvFollow.setOnClickListener(clickListener);

        // tvFollow is shown only while not following, and tvFollowed is hidden in both states. For
        // example, with isFollow true both views are GONE.
        tvFollow.setVisibility(authorInfo.isFollow() ? View.GONE : View.VISIBLE);
        tvFollowed.setVisibility(View.GONE);
    }

    public void setData(final AuthorFloatInfo authorInfo) {
        this.authorInfo = authorInfo;
        ImageUtils.loadImageByURL(ivAuthorIcon, authorInfo.getAvatar());
        tvAuthorName.setText(authorInfo.getName());

        String[] tags;
        if (authorInfo.isShowVTag()) {
            ivGusetTag.setVisibility(View.VISIBLE);
        } else {
            ivGusetTag.setVisibility(View.GONE);
        }

        // Removes labels from an earlier setData so that repeated calls do not stack tags.
        llAuthorTags.removeAllViews();
        if (authorInfo.getTag() != null) {
            tags = authorInfo.getTag().toArray(new String[0]);
            // The ArrayAdapter is never attached to a list. It only inflates one view per tag
            // string from the tag item layout and puts the string into tv_text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(llAuthorTags.getContext(), R.layout.adapter_author_float_tag_item, R.id.tv_text, tags);

            int tagsize = ScreenUtils.dip2px(llAuthorTags.getContext(), 5);
            for (int i = 0; i < adapter.getCount(); ++ i) {
                // With a null parent the item is inflated without layout params from a parent, so
                // the WRAP_CONTENT params built below decide its size.
                View view = adapter.getView(i, null, null);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every tag, including the first, gets a left margin of 5 dp converted to pixels.
                param.leftMargin = tagsize;
                llAuthorTags.addView(view, param);
            }
        }

        tvAuthorIntro.setText(authorInfo.getFuans());

        View.OnClickListener iconClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar and the name share this handler, which switches screens according to
                // the author's Param.
                ActivitySwitchCenter.switchByParam(authorInfo.getAuthorParam());
            }
        };
        ivAuthorIcon.setOnClickListener(iconClickListener);
        tvAuthorName.setOnClickListener(iconClickListener);

        // Runs last, after the other views are filled, so the follow button reflects this info.
        updateFollowState(authorInfo);
    }

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setmEventListener(Event listener) {
        this.event = listener;
    }

    /**
     * Redraws the follow button from the stored info when the follow state changed elsewhere. It
     * requires an earlier setData.
     */
    public void notifyFollowChange() {
        updateFollowState(authorInfo);
    }

    /**
     * Implemented by the screen that owns the header: it sends follow requests and hears about
     * confirmed changes.
     */
    public interface Event {
        void onFollowRequestChange(AuthorFloatInfo authorInfo, OperateListener listener);
        void onFollowStateChanged(AuthorFloatInfo authorInfo);
    }

}
