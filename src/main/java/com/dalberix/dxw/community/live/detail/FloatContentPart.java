/*
 * Manages the overlay on a live detail screen: top title and author bar, an embedded chat
 * fragment, a bottom input view and a button to jump to the live stream. The owning VLiveViewPart
 * supplies the activity, the fragment loader, the follow click listener and the event callback
 * that receives back, share, follow and subscribe actions. bindData must run before updateTitle or
 * refreshAuthorInfo, because those read playData. slideRoot moves the whole overlay sideways and
 * then tells the view part whether floating video is allowed.
 */
package com.dalberix.dxw.community.live.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.community.author.FragmentVTalk;
import com.dalberix.dxw.community.live.FragmentVTalkInner;
import com.dalberix.dxw.community.live.bean.VLivePlayData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.wrap.LiveTitleWrap;
import com.dalberix.dxw.utils.MapUtils;
import com.dalberix.library.listener.OperateHandler;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.ScreenUtils;

class FloatContentPart {
    private VLiveViewPart viewPart;
    private BaseActivity activity;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    @BindView(R.id.vg_inner_chat_container)
    ViewGroup vgChatContainer;

    @BindView(R.id.vg_bottom)
    ViewGroup vgBottom;

    private ObjectAnimator slideAnimator;
    private View bottomFloatView;
    /**
     * Created in initListeners on the top bar and reused for every bind.
     */
    LiveTitleWrap titleWrap;
    /**
     * Created on the first bindData that shows chat and reused afterwards, so its fragment and the
     * bottom view are added only once.
     */
    private FragmentVTalkInner talkFragment;
    /**
     * Null until bindData; the title, author and chat listeners all read this field.
     */
    private VLivePlayData playData;

    @BindView(R.id.tv_live_go)
    TextView tvLiveGo;

    private View rootView;

    public FloatContentPart(View rootView, VLiveViewPart viewPart) {
        this.rootView = rootView;
        // Binding must come before initListeners, which uses ivBack and vgTop.
        ButterKnife.bind(this, rootView);

        this.viewPart = viewPart;
        this.activity = viewPart.activity;
        initListeners();
    }

    private void initListeners() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (viewPart.event != null) {
                    viewPart.event.onBack();
                }
            }
        });

        titleWrap = new LiveTitleWrap(vgTop, true);
        // Top padding equal to the status-bar height keeps the bar below the status bar; INVISIBLE
        // keeps its space reserved until bindData shows it.
        vgTop.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
        vgTop.setVisibility(View.INVISIBLE);

        // Obtained once here; it is added to vgBottom only when the chat fragment is first
        // created.
        bottomFloatView = FragmentVTalk.getBottomFloatView(activity);
    }

    /**
     * Sets an exact height and requests layout only when the value actually changes.
     */
    public void setChatHeight(int newHeight) {
        ViewGroup.LayoutParams params = vgChatContainer.getLayoutParams();
        if (params.height != newHeight) {
            params.height = newHeight;
            vgChatContainer.requestLayout();
        }
    }

    public void limitChatHeight() {
        // The cap is 180dp; at a density of 2 that is 360px. The container is only ever shrunk
        // here, never enlarged.
        int maxHeight = ScreenUtils.dip2px(activity, 100 + 80);
        ViewGroup.LayoutParams layoutParams = vgChatContainer.getLayoutParams();
        if (layoutParams.height > maxHeight) {
            layoutParams.height = maxHeight;
            vgChatContainer.requestLayout();
        }
    }

    public void resetTalkData() {
        if (talkFragment != null) {
            talkFragment.resetData();
        }
    }

    public void bindData(VLivePlayData data) {
        this.playData = data;

        vgTop.setVisibility(View.VISIBLE);
        titleWrap.setAuthorInfo(playData, viewPart.followClickListener);
        updateTitle();

        // Chat needs both the show flag and non-null msg_param, since msg_param becomes the
        // fragment's arguments.
        boolean isShowChat = playData.isShowChat() && playData.msg_param != null;
        if (isShowChat) {
            vgChatContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the input area's space when sending is disabled.
            bottomFloatView.setVisibility(playData.isEnableSendMsg() ? View.VISIBLE : View.INVISIBLE);

            // First bind: create the fragment with msg_param as arguments, attach the bottom view
            // to the fragment and to vgBottom, then load it into the chat container. Later binds
            // only pass the new msg_param.
            if (talkFragment == null) {
                talkFragment = new FragmentVTalkInner();

                talkFragment.setArguments(MapUtils.transMapToBundle(playData.msg_param));

                talkFragment.setBottomFloatView(bottomFloatView);
                vgBottom.addView(bottomFloatView);
                viewPart.fragmentOperateWrap.loadFragment(talkFragment, null, vgChatContainer.getId(), false);

            } else {
                talkFragment.resetParam(playData.msg_param);
            }


            // Reinstalled on each bind; the listener reads the playData field, so it always sees
            // the latest bound data.
            talkFragment.setmEventListener(new FragmentVTalk.Event() {
                @Override
                public boolean interceptSendMsg(final OperateHandler chatOp) {
                    SuccessOperateListener listener = new SuccessOperateListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // 本地设置为已关注，在详情页也同步更新关注状态
                            playData.setFollowed(true);

                            viewPart.updateFollowState();

                            chatOp.hand(null);
                        }
                    };

                    if (playData != null && playData.is_talk_need_follow == 1) {
                        if (!playData.isFollowed()) {

                            if (viewPart.event != null) {
                                viewPart.event.onStartFollow(
                                        playData.talk_follow_tips,
                                        playData.follow_param,
                                        listener);
                            }
                            return true;
                        }
                    }

                    return false;
                }

                @Override
                public void onSubscribeClick(boolean isUnlockSubscribe) {
                    // true opens payment for subscribe, false for subscribe_privacy.
                    viewPart.startSubscribePay(isUnlockSubscribe ? playData.subscribe : playData.subscribe_privacy);
                }

            });
        } else {
            // Without chat both the container and the input view are removed from layout.
            vgChatContainer.setVisibility(View.GONE);
            bottomFloatView.setVisibility(View.GONE);
        }

        // The jump button shows only when a living_param exists and the current video is not
        // itself live.
        tvLiveGo.setVisibility(playData.living_param == null || playData.live_data.isLive() ? View.GONE : View.VISIBLE);
        tvLiveGo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivitySwitchCenter.switchByParam(playData.living_param);
            }
        });
    }

    public View getBottomFloatView() {
        return bottomFloatView;
    }

    public void clearChat() {
        if (talkFragment != null) {
            talkFragment.resetData();
        }
    }

    public void setRootVisible(boolean isShow) {
        rootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Ignored while a slide is running. Duration is distance over width times 0.5s: with a width
     * of 1000px, going from 0 to 1000 takes 500ms and going from 400 back to 0 takes 200ms. At the
     * end floating video is enabled only after sliding right.
     */
    public void slideRoot(final boolean isSlideRight) {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            return;
        }

        final float startX = rootView.getTranslationX();
        float endX = isSlideRight ? rootView.getWidth() : 0;
        float reate = 0.5f;
        float time = Math.abs(endX - startX) / rootView.getWidth() * reate * 1000; // 滑动所需时间
        slideAnimator = ObjectAnimator.ofFloat(rootView, "translationX", startX, endX);
        slideAnimator.setDuration((long)time);
        slideAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewPart.setFloatVideoEnabled(isSlideRight);
            }

        });
        slideAnimator.start();
    }

    public void updateTitle() {
        // Back and share in the title both route to viewPart.event when it is set; the share
        // button uses this video's share_info.
        final VideoItemBean liveData = playData.live_data;
        String name = liveData.name;
        titleWrap.setTitleInfo(name, liveData.date, liveData.tag, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPart.event != null) {
                    viewPart.event.onBack();
                }
            }
        },
        liveData.share_info,
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPart.event != null) {
                    viewPart.event.onShare(liveData.share_info);
                }
            }
        }
        );
        titleWrap.setViewUsersInfo(liveData.live_user_list);
    }

    /**
     * Redraws the author area from the current playData, for example after its follow state has
     * changed.
     */
    public void refreshAuthorInfo() {
        titleWrap.setAuthorInfo(playData, viewPart.followClickListener);
    }
}
