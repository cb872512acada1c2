/*
 * Shows one video topic: it loads the topic data through LiveModel, then fills the header, the
 * action column, the video area and an optional advert from that single VideoTopicData. The video
 * area either hosts a child player fragment or, when subscribe_info is present, shows the cover
 * with a subscribe button instead. A successful payment, a login event or a logout event reloads
 * everything through initViewData, which rebinds every view and replaces every listener. Like,
 * follow and collect each pair a static click listener that sends the toggle request with a result
 * listener that updates the shared data object on success and redraws both copies of the views.
 * Orientation changes swap the portrait layout for floating landscape overlays.
 */
package com.dalberix.dxw.bigv.topic;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.author.bean.AuthorBaseData;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseShareActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.LoginSuccEvent;
import com.dalberix.dxw.base.event.LogoutEvent;
import com.dalberix.dxw.bigv.bean.FloatAdvert;
import com.dalberix.dxw.bigv.net.LiveModel;
import com.dalberix.dxw.community.live.bean.VideoTopicData;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.dxw.player.interfaces.SimplePlayerEvent;
import com.dalberix.dxw.player.ui.FragmentVPlayBackAliyun;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.utils.ResUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.SpanUtils;
import com.squareup.otto.Subscribe;

public class FragmentVideoTopic extends BaseFragment {

    @BindView(R.id.vg_author_info)
    ViewGroup vgAuthorInfo;
    @BindView(R.id.vg_top)
    ViewGroup vgTop;
    @BindView(R.id.vg_right)
    ViewGroup vgRight;
    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.iv_author_avatar)
    ImageView ivAuthorAvatar;
    @BindView(R.id.iv_v_tag)
    ImageView ivVTag;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_intro)
    TextView tvAuthorIntro;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_read_desc)
    TextView tvReadDesc;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.vg_video_container)
    ViewGroup vgVideoContainer;
    @BindView(R.id.tv_cover_subscribe)
    TextView tvCoverSubcribe;
    @BindView(R.id.iv_author_avatar_float)
    ImageView ivAuthorAvatarFloat;
    @BindView(R.id.iv_v_tag_float)
    ImageView ivVTagFloat;
    @BindView(R.id.tv_author_name_float)
    TextView tvAuthorNameFloat;
    @BindView(R.id.tv_author_intro_float)
    TextView tvAuthorIntroFloat;
    @BindView(R.id.tv_follow_float)
    TextView tvFollowFloat;
    @BindView(R.id.vg_top_float)
    ViewGroup vgTopFloat;
    @BindView(R.id.vg_author_info_float)
    ViewGroup vgAuthorInfoFloat;
    @BindView(R.id.vg_cover_subscribe)
    ViewGroup vgCoverSubscribe;
    @BindView(R.id.vg_advert)
    ViewGroup vgAdvert;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_cover_subscribe_tips)
    TextView tvCoverSubscribeTips;

    /**
     * Set by bindTopicData on each successful load and replaced on every reload; startSubscribePay
     * and the share listener read from the data they were given at bind time.
     */
    private VideoTopicData topicData;

    /**
     * Player currently shown in vgVideoContainer; it is null before the first bind and after
     * releaseVideoFragment, when the cover-subscribe view is shown.
     */
    private FragmentVPlayBackAliyun videoFragment;

    /**
     * In landscape the first tap only rotates back to portrait, because onBackPressed consumes it;
     * otherwise the host activity is closed unless the base class consumes the back press.
     */
    @OnClick(R.id.iv_back)
    public void onBack() {
        if (onBackPressed()) {
            return;
        }
        finish();
    }

    /**
     * Returning true tells the caller the back press was handled here, so the screen is not left
     * while in landscape.
     */
    @Override
    public boolean onBackPressed() {
        if(isLandscape()) {
            getContext().restoreOrientationPortrait();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The top bar is padded by the status bar height so its content sits below the status bar. The
     * layout is then applied for whatever orientation the screen starts in.
     */
    @Override
    protected void buildContentView(View view, Bundle savedInstanceState) {
        mergePara();

        vgTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0,0);
        switchLayoutForOrientation(!isLandscape());
    }

    public void finish()
    {
        getActivity().finish();
    }

    /**
     * Re-applies the portrait or landscape layout after each configuration change, including the
     * ones triggered by the player's fullscreen button.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(!isLandscape()) {
            // 竖屏
            switchLayoutForOrientation(true);
        }else {
            // 横屏
            switchLayoutForOrientation(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 退出时恢复竖屏
        mContext.restoreOrientationPortrait();
    }

    /**
     * Called on first load and again after login, logout and a successful payment. A successful
     * response is bound only while the host is still active, and a failed one shows the server's
     * message as a toast.
     */
    @Override
    protected void initViewData() {
        LiveModel.getVideoTopicData(mPara, new BaseSubscriber<ResBean<VideoTopicData>>(this, false) {
            @Override
            public void onSuccess(ResBean<VideoTopicData> bean) {
                if (bean.isSuccess()) {
                    // The response can arrive after the user has left, so binding is skipped when
                    // the host activity is finishing.
                    if(FragmentVideoTopic.this.getContext().isFinishing()) {
                        return;
                    }
                    bindTopicData(bean.getData());
                } else {
                    FragmentVideoTopic.this.showBlankToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Created on the first non-null advert and then reused, so the views inside vgAdvert are
     * looked up only once.
     */
    private AdvertWrap advertWrap;
    /**
     * Holds the icon, type, content and description views inside vgAdvert, bound through the
     * generated ButterKnife binding.
     */
    class AdvertWrap {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        View rootView;

        public AdvertWrap(View view) {
            rootView = view;
            ButterKnife.bind(this, rootView);
        }

        /**
         * Content and desc arrive as HTML and are converted before display. The click listener is
         * replaced on each bind, so a tap always opens the param of the latest advert.
         */
        public void bind(FloatAdvert advert) {
            GlideImageUtils.loadImage(mContext, advert.icon, ivIcon);
            tvType.setText(advert.type);
            tvContent.setText(SpanUtils.htmlToText(advert.content));
            tvDesc.setText(SpanUtils.htmlToText(advert.desc));

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchCenter.switchByParam(advert.param);
                }
            });
        }
    }

    /**
     * Example: the first load with an advert creates the wrapper and shows it, a reload with an
     * advert reuses the wrapper, and a reload without one only hides vgAdvert.
     */
    private void showAdvert(FloatAdvert ad) {
        if(ad == null) {
            vgAdvert.setVisibility(View.GONE);
            return;
        }

        vgAdvert.setVisibility(View.VISIBLE);
        if(advertWrap == null) {
            advertWrap = new AdvertWrap(vgAdvert);
        }

        advertWrap.bind(ad);
    }

    /**
     * The data is stored first so later clicks on the subscribe buttons see the current subscribe
     * value. Header, action buttons, video area and advert are then bound in that order.
     */
    private void bindTopicData(final VideoTopicData topicData) {
        this.topicData = topicData;
        bindHeaderInfo(topicData);
        bindActionButtons(this.topicData);
        bindVideoCover(this.topicData);
        showAdvert(this.topicData.ad);
    }

    /**
     * 头部信息：主持人、关注、订阅
     * @param topicData
     */
    private void bindHeaderInfo(VideoTopicData topicData) {
        tvTitle.setText(topicData.title);

        // 设置标题尾部标签
        ImageLoaderUtil.loadTailSpanIcon(mContext, tvTitle, topicData.title, topicData.tag, 14);

        // The top bar gets the plain title, while tvTitle also carries the tail tag icon.
        tvTopTitle.setText(topicData.title);

        // 主持人信息
        final AuthorBaseData author = topicData.author;

        // 点击主持人跳转
        View.OnClickListener onAuthorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whatever target author.author describes; the avatar and the name in both
                // headers share this one listener.
                ActivitySwitchCenter.switchByParam(author.author);
            }
        };

        GlideImageUtils.loadImage(getContext(), author.avatar, ivAuthorAvatar);
        ivAuthorAvatar.setOnClickListener(onAuthorClickListener);

        GlideImageUtils.loadImage(getContext(), author.avatar, ivAuthorAvatarFloat);
        ivAuthorAvatarFloat.setOnClickListener(onAuthorClickListener);

        // The V tag is toggled on both the normal header and the floating header so the two always
        // match.
        ivVTag.setVisibility(author.isShowVTag() ? View.VISIBLE : View.GONE);
        ivVTagFloat.setVisibility(author.isShowVTag() ? View.VISIBLE : View.GONE);

        tvAuthorName.setText(author.name);
        tvAuthorName.setOnClickListener(onAuthorClickListener);
        tvAuthorNameFloat.setText(author.name);
        tvAuthorNameFloat.setOnClickListener(onAuthorClickListener);

        // A null part becomes an empty string so the text never reads "null". Example: pub_time
        // null and text "abc" gives "abc"; both null gives an empty intro.
        String authorDesc = (topicData.pub_time == null ? "" : topicData.pub_time) + (author.text == null ? "" : author.text);
        tvAuthorIntro.setText(SpanUtils.htmlToText(authorDesc));
        tvAuthorIntroFloat.setText(SpanUtils.htmlToText(authorDesc));

        // 关注
        FollowClickListener tvFollowClickLister = new FollowClickListener(this, author);
        // One listener instance serves both follow buttons, so both act on the same author object.
        tvFollow.setOnClickListener(tvFollowClickLister);
        tvFollowFloat.setOnClickListener(tvFollowClickLister);
        // Draws the initial follow state from the author as loaded.
        updateFollowState(author.isFollowed());

        tvReadDesc.setText(topicData.read_desc);

        // 订阅
        if(topicData.subscribe == null) {
            // 不显示订阅
            tvSubscribe.setVisibility(View.GONE);
        } else {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText(topicData.subscribe.text);
        }

        // The listener is set even when the button is hidden; startSubscribePay returns early when
        // subscribe is null.
        tvSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSubscribePay();
            }
        });
    }

    /**
     * Sends a follow request for the opposite of the author's current state, using follow_param.
     * Unlike collect, no login check is made here.
     */
    final static class FollowClickListener implements View.OnClickListener
    {
        final FragmentVideoTopic topic;
        final AuthorBaseData author;

        FollowClickListener(FragmentVideoTopic topic, AuthorBaseData author)
        {
            this.topic = topic;
            this.author = author;
        }

        @Override
        public void onClick(View v) {
            // 关注
            LiveModel.followTopic(author.follow_param, !author.isFollowed(), new FollowResultListener(this));
        }
    }

    /**
     * On success the author's state is flipped once and both follow buttons are redrawn. Errors
     * leave the state and the views unchanged.
     */
    final static class FollowResultListener implements OperateListener
    {
        final FollowClickListener clickListener;

        FollowResultListener(FollowClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onSuccess(Object o) {
            clickListener.author.reverseFollowState();
            clickListener.topic.updateFollowState(clickListener.author.isFollowed());
        }

        @Override
        public void onError(String error) {
        }
    }

    /**
     * Portrait shows the top bar, right column and author info and hides both floating overlays.
     * Landscape hides the right column and author info and shows the overlays. vgTop is left as it
     * was in landscape, and from then on the player's control visibility callback shows and hides
     * it.
     */
    private void switchLayoutForOrientation(boolean isPortrait) {
        ViewGroup.LayoutParams layoutParams = vgVideo.getLayoutParams();
        if(isPortrait) {
            vgTop.setVisibility(View.VISIBLE);
            // 右侧栏
            vgRight.setVisibility(View.VISIBLE);
            // 主持人信息
            vgAuthorInfo.setVisibility(View.VISIBLE);
            // 全屏播放时显示的浮动顶部信息
            vgTopFloat.setVisibility(View.GONE);
            // 全屏播放时显示的浮动底部信息
            vgAuthorInfoFloat.setVisibility(View.GONE);
        } else {
            vgRight.setVisibility(View.GONE);
            vgAuthorInfo.setVisibility(View.GONE);
            vgTopFloat.setVisibility(View.VISIBLE);
            vgAuthorInfoFloat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The event listener is detached before removal so the old player can no longer touch this
     * fragment's views. The field is nulled so the next playVideo starts fresh.
     */
    private void releaseVideoFragment() {
        if(videoFragment != null) {
            videoFragment.setmEventListener(null);
            removeFragment(videoFragment);
        }
        videoFragment = null;
    }

    /**
     * 绑定封面视频：封面、订阅
     * @param topicData
     */
    private void bindVideoCover(VideoTopicData topicData) {
        // 视频封面
        GlideImageUtils.loadImage(getContext(), topicData.video.cover, ivVideoCover);

        if(topicData.subscribe_info != null) {
            vgCoverSubscribe.setVisibility(View.VISIBLE);
            vgVideoContainer.setVisibility(View.GONE);
            releaseVideoFragment();

            // 显示封面 + 订阅按钮
            tvCoverSubscribeTips.setText(SpanUtils.htmlToText(topicData.subscribe_info.content));
            tvCoverSubcribe.setText(topicData.subscribe_info.button_text);
            tvCoverSubcribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startSubscribePay();
                }
            });
        } else {
            vgCoverSubscribe.setVisibility(View.GONE);
            vgVideoContainer.setVisibility(View.VISIBLE);
            // 显示封面 + 播放条
            playVideo(topicData.video);
        }
    }

    /**
     * Only the previous player's listener is cleared here, so only the new player drives this
     * fragment's views. The new player then replaces it in vgVideoContainer through loadFragment.
     */
    private void playVideo(VideoItem videoItem) {
        if(videoFragment != null) {
            videoFragment.setmEventListener(null);
        }
        videoFragment = new FragmentVPlayBackAliyun();
        videoFragment.setSupportSmallVideo(false);
        videoFragment.setShowSmallPlay(false);

        // 点播：阿里云地址
        videoFragment.setmPlayUrl(videoItem.url);

        // Each callback updates this fragment's overlay views: the play icon, the orientation, the
        // cover and the top overlays.
        videoFragment.setmEventListener(new SimplePlayerEvent() {
            @Override
            public void onPlayControlVisibleChange(boolean show) {
                ivVideoPlay.setVisibility(show ? View.VISIBLE : View.GONE);

                // In portrait the top bar stays as switchLayoutForOrientation set it. Only in
                // landscape does it follow the player controls together with the floating author
                // info.
                if(!isLandscape()) {
                    return;
                }

                vgTop.setVisibility(show ? View.VISIBLE : View.GONE);
                vgAuthorInfoFloat.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onChangeScreenOritenstion() {
                if(isLandscape()) {
                    getContext().restoreOrientationPortrait();
                } else {
                    getContext().restoreOrientationLandspace();
                }
            }

            @Override
            public void onPlayPrepared() {
                super.onPlayPrepared();
                // The cover image is hidden once the video is prepared so the video surface shows
                // through.
                ivVideoCover.setVisibility(View.GONE);
            }

            @Override
            public void onPlayStateChange(boolean isPlaying) {
                super.onPlayStateChange(isPlaying);
                // The icon shows pause while playing and play while paused. Tapping it calls
                // switchPlay on whichever player is current when the tap happens.
                ivVideoPlay.setImageResource(isPlaying ? R.drawable.ic_video_pause_2 : R.drawable.ic_video_play_2);
                ivVideoPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoFragment.switchPlay();
                    }
                });
            }
        });
        loadFragment(videoFragment, null, vgVideoContainer.getId(), false);
    }

    /**
     * Login is required first. The pay flow uses topicData.subscribe even when the cover button
     * was shown because of subscribe_info, so nothing happens when subscribe is null. A successful
     * payment reloads the topic so the video area switches from the subscribe cover to playback if
     * the server now omits subscribe_info.
     */
    private void startSubscribePay() {
        if(!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin();
            return;
        }

        if(topicData.subscribe == null) {
            return;
        }

        TouguUtil.startPay(getContext(), topicData.subscribe, new TouguPayWrap.Event() {
            @Override
            public void onContinueWindTestAndSign() {
                // do nothing
            }

            @Override
            public void onSuccess() {
                initViewData();
            }
        });
    }

    /**
     * 绑定动作按钮：聊天、点赞、收藏、分享
     * @param topicData
     */
    private void bindActionButtons(VideoTopicData topicData) {
        final AuthorBaseData author = topicData.author;

        // 聊天
        View.OnClickListener chatClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(author.chat_param);
            }
        };

        tvChat.setOnClickListener(chatClickListener);
        ivChat.setOnClickListener(chatClickListener);

        // When chat_param is null both chat views are hidden, so the listener set above cannot be
        // reached.
        boolean showChat = topicData.author.chat_param != null;
        tvChat.setVisibility(showChat ? View.VISIBLE : View.GONE);
        ivChat.setVisibility(showChat ? View.VISIBLE : View.GONE);

        // 点赞
        LikeClickListener likeClickListener = new LikeClickListener(this, topicData);
        ivLike.setOnClickListener(likeClickListener);
        tvLike.setOnClickListener(likeClickListener);
        // Draws the initial like icon and count from the loaded data.
        updateLikeState(topicData);

        // 收藏
        CollectClickListener collectClickListener =  new CollectClickListener(this, topicData);
        tvCollect.setOnClickListener(collectClickListener);
        ivCollect.setOnClickListener(collectClickListener);
        updateCollectState(topicData.isCollect());

        // 分享
        View.OnClickListener shareClickListener = new View.OnClickListener() {
            // Sharing works only when the host is a BaseShareActivity; in any other host the tap
            // does nothing.
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof BaseShareActivity){
                    ((BaseShareActivity)getActivity()).showShareDialog(topicData.share_info);
                }
            }
        };

        tvShare.setOnClickListener(shareClickListener);
        ivShare.setOnClickListener(shareClickListener);
    }

    /**
     * Sends a like request for the opposite of the current state, using like_param; no login check
     * is made.
     */
    final static class LikeClickListener implements View.OnClickListener
    {
        final FragmentVideoTopic topic;
        final VideoTopicData data;

        public LikeClickListener(FragmentVideoTopic topic, VideoTopicData topicData) {
            this.topic = topic;
            this.data = topicData;
        }

        @Override
        public void onClick(View v) {
            LiveModel.topicLike(data.like_param, !data.isLike(), new LikeResultListener(this));
        }
    }

    final static class LikeResultListener implements OperateListener
    {
        final LikeClickListener clickListener;
        /**
         * The requested state is captured when the click happens, so success sets the data to that
         * state instead of flipping it blindly. Example: if the topic is liked, targetLike is
         * false; on success it is reversed only if it is still liked.
         */
        final boolean targetLike;

        LikeResultListener(LikeClickListener clickListener) {
            this.clickListener = clickListener;
            this.targetLike = !clickListener.data.isLike();
        }

        @Override
        public void onSuccess(Object o) {
            // Sets like locally to the requested state after success, then redraws both like views
            // and the count.
            if (clickListener.data.isLike() != targetLike) {
                clickListener.data.reverseLike();
            }
            clickListener.topic.updateLikeState(clickListener.data);
        }

        @Override
        public void onError(String error) {
            // do nothing
        }
    }

    /**
     * Requires login before sending a collect request for the opposite of the current state.
     * Without login it opens the login screen and sends nothing.
     */
    final static class CollectClickListener implements View.OnClickListener
    {
        final FragmentVideoTopic topic;
        final VideoTopicData data;

        CollectClickListener(FragmentVideoTopic topic, VideoTopicData data) {
            this.topic = topic;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            if (!DxwApp.instance().isLogin()) {
                ActivitySwitchCenter.switchToLogin();
                return;
            }

            LiveModel.collectArticle(data.collect_param, !data.isCollect(), new CollectResultListener(this));
        }
    }

    final static class CollectResultListener implements OperateListener
    {
        final CollectClickListener clickListener;
        final boolean targetCollect;

        CollectResultListener(CollectClickListener clickListener) {
            this.clickListener = clickListener;
            // Captured at click time, like targetLike, so a success that arrives after the state
            // already matches changes nothing.
            this.targetCollect = !clickListener.data.isCollect();
        }

        @Override
        public void onSuccess(Object o) {
            // Sets collect locally to the requested state after the server confirms, then redraws
            // both collect views.
            if (clickListener.data.isCollect() != targetCollect) {
                clickListener.data.reverseCollect();
            }
            clickListener.topic.updateCollectState(clickListener.data.isCollect());
        }

        @Override
        public void onError(String error) {
        }
    }

    /**
     * Only is_like == 1 counts as liked; any other value shows the unliked icon. like_count is
     * written to both tvLike and tvLikeCount.
     */
    final void updateLikeState(VideoTopicData topicData) {
        tvLike.setCompoundDrawablesWithIntrinsicBounds(0, topicData.is_like == 1 ? R.drawable.ic_liked : R.drawable.ic_like, 0, 0);
        tvLike.setText(topicData.like_count + "");
        ivLike.setImageResource(topicData.is_like == 1 ? R.drawable.ic_liked : R.drawable.ic_like);
        tvLikeCount.setText(topicData.like_count + "");
    }

    /**
     * When followed, both follow buttons are hidden even though their followed text and style are
     * still applied, so the user cannot unfollow from this screen. When not followed, both are
     * shown in the follow style.
     */
    final void updateFollowState(boolean isFollow){
        if(isFollow){
            tvFollow.setVisibility(View.GONE);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvFollow.setBackgroundResource(R.drawable.rectangle_55_coner_26);

            tvFollowFloat.setVisibility(View.GONE);
            tvFollowFloat.setBackgroundResource(R.drawable.rectangle_white_conor_26);
            tvFollowFloat.setTextColor(ResUtils.getColorResource(R.color.font_assist_2));
            tvFollowFloat.setText("已关注");
        }else{
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("关注");
            tvFollow.setTextColor(ResUtils.getColorResource(R.color.color_main_red));
            tvFollow.setBackgroundResource(R.drawable.rectangle_transparent_stroke_2_f23031_corner_26px);

            tvFollowFloat.setVisibility(View.VISIBLE);
            tvFollowFloat.setBackgroundResource(R.drawable.rectangle_f44336_2_ff6622_conor_26);
            tvFollowFloat.setTextColor(ResUtils.getColorResource(R.color.tv_white));
            tvFollowFloat.setText("关注");
        }
    }

    /**
     * The text view carries the icon as its top drawable and the image view shows the same icon.
     */
    final void updateCollectState(boolean isCollect){
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, isCollect ? R.drawable.ic_collected_3 : R.drawable.ic_collect_3, 0,0);
        ivCollect.setImageResource(isCollect ? R.drawable.ic_collected_3 : R.drawable.ic_collect_3);
    }

    /**
     * Reloads the whole topic after login, rebinding every view and replacing every listener.
     */
    @Subscribe
    public void loginSuccess(LoginSuccEvent event) {
        initViewData();
    }

    /**
     * Reloads the whole topic after logout. This can switch the video area back to the subscribe
     * cover and remove the player.
     */
    @Subscribe
    public void logoutSuccess(LogoutEvent event) {
        initViewData();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_video_topic;
    }
}
