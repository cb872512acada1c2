/*
 * Drives the video area of a live-room page. setPlayData takes a VLivePlayData and registers
 * account keys with VLiveApiUtils when needed. It then sends the item through handleLiveStatus
 * (chosen by live_status) or handleVideo, and these end in a LiveHeaderWrap call that starts
 * playback or shows a rest, preview or pay layout. The parent VLiveViewPart supplies the activity,
 * fragment manager, request params and event callbacks, and receives subscribe, back and refresh
 * requests. setPlayData must run before the handlers, canPlay or the size callback, because they
 * all read playData.
 */
package com.dalberix.dxw.community.live.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.interfaces.NoDoubleClickListener;
import com.dalberix.dxw.bigv.reserve.wrap.ReserveWrap;
import com.dalberix.dxw.community.live.bean.VLivePlayData;
import com.dalberix.dxw.community.live.bean.VideoItemBean;
import com.dalberix.dxw.community.live.dialog.DialogConfirmLivePwd;
import com.dalberix.dxw.community.live.wrap.LiveAutoPlayWrap;
import com.dalberix.dxw.community.live.wrap.LiveHeaderWrap;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.sns.live.VLiveApiUtils;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SimpleOperateListenerAdapter;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.statusbar.StatusBarUtil;
import com.dalberix.library.utils.Common;
import com.dalberix.library.utils.DrawableUtils;
import com.dalberix.library.utils.NumberUtils;

class FloatVideoPart {
    @BindView(R.id.vg_video)
    ViewGroup vgVideo;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.iv_content_back)
    ImageView ivConentBack;

    private BaseActivity activity;
    private ReserveWrap reserveWrap;// 预约处理

    private VLiveViewPart livePart;
    private VLivePlayData playData;

    private LiveHeaderWrap headerWrap;
    private LiveAutoPlayWrap autoPlayWrap;
    private int videoTopMargin;// 视频上边距（纵向全屏时为0）

    private DialogConfirmLivePwd dialogConfirmPwd;
    private View rootView;
    private boolean fullScreen = false;  // 是否全屏 包括横向全屏和纵向全屏

    /**
     * Expects a root view containing vg_video, iv_close_video and iv_content_back.
     */
    public FloatVideoPart(ViewGroup rootView, VLiveViewPart livePart) {
        this.rootView = rootView;
        // Binding must come before initListeners, which dereferences the bound views and builds
        // the LiveHeaderWrap inside vgVideo.
        ButterKnife.bind(this, rootView);
        this.livePart = livePart;
        // Taken from the parent so that LiveContext, the wraps and the dialogs all use the hosting
        // activity.
        activity = livePart.activity;

        initListeners();
    }

    // 处理直播状态，返回是否开始播放
    final boolean handleLiveStatus(VideoItemBean data) {
        boolean play = false;
        // A live_status outside 0 to 3 matches no case, so nothing is shown and false is returned.
        // Status 1 plays only when canPlay passes; otherwise the pay layout is shown.
        switch (playData.live_status) {
            case 0:// 休息中
                setRestState();
                break;
            case 1:// 直播中
                if (canPlay(data)) {
                    startPlay(data);
                    play = true;
                } else {
                    setPayState(data, true);
                }
                break;
            case 2:// 预告中
            case 3:// 直播结束，视为预告
                // Preview and ended both use the preview layout with the current reservation flag;
                // no playback starts here, so the result stays false.
                setPreState(playData.isReserved(), data);
                break;
        }

        return play;
    }

    /**
     * The non-live path applies the same access rule as status 1, with no status check, and
     * returns true when playback starts.
     */
    final boolean handleVideo(VideoItemBean data) {
        boolean isPlay;
        if (canPlay(data)) {  // play vod
            startPlay(data);
            isPlay = true;
        } else { // pay for vip
            setPayState(data, false);
            isPlay = false;
        }

        return isPlay;
    }

    /**
     * Builds the two handlers the pay layout needs: one to subscribe and one to open the room
     * password dialog for this item.
     */
    private void setPayState(final VideoItemBean data, boolean isLive) {
        View.OnClickListener subClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A private item subscribes with subscribe_privacy, and any other item, including
                // a null one, with subscribe.
                livePart.startSubscribePay(data != null && data.isPrivacy() ? playData.subscribe_privacy : playData.subscribe);
            }
        };
        View.OnClickListener roomPwdClickListener = new PasswordClickListener(this, data);
        headerWrap.setStatePay(data, playData.live_status, playData.user_name, playData.user_email, playData.confirm, playData.isAliyunPlay(), subClickListener, roomPwdClickListener);
    }

    /**
     * Calls l.onSuccess(null) and dismisses the dialog when the entered text, trimmed and given a
     * fixed suffix, has an MD5 equal to corret. A mismatch shows a toast and keeps the dialog open
     * for another try. A null corret throws on the comparison.
     */
    final void confirmPassword(final String corret, final SuccessOperateListener l) {
        dialogConfirmPwd = new DialogConfirmLivePwd();
        // The user can dismiss the dialog without a password, and l is then not called.
        dialogConfirmPwd.setCancelable(true);
        dialogConfirmPwd.setmEventListener(new DialogConfirmLivePwd.Event() {
            @Override
            public void onConfirm(String pwd) {
                String md5Pwd = Common.md5(pwd.trim() + "PASSWORD_SALT_PLACEHOLDER");
                if (corret.equals(md5Pwd)) {
                    l.onSuccess(null);
                    dialogConfirmPwd.dismissAllowingStateLoss();
                } else {
                    ToastUtils.showSingleToast("密码错误");
                }
            }

            @Override
            public void onChatGo() {
                // The dialog's chat action switches pages using playData.chat_param, so playData
                // must already be set.
                ActivitySwitchCenter.switchByParam(playData.chat_param);
            }
        });
        dialogConfirmPwd.show(livePart.fragmentManager, "dialog_confirm");
    }

    private void setPreState(boolean reserved, final VideoItemBean data) {
        boolean canPlay = canPlay(data);
        View.OnClickListener subClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePart.startSubscribePay(data != null && data.isPrivacy() ? playData.subscribe_privacy : playData.subscribe);
            }
        };
        // After a successful toggle, the local reserved flag is flipped and the preview layout is
        // rebuilt so the button shows the new state. On error, only the message is shown.
        OperateListener l = new OperateListener() {

            @Override
            public void onSuccess(Object paramObject) {
                playData.reverseReserveState();
                setPreState(playData.isReserved(), data);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showSingleToast(message);
            }
        };
        View.OnClickListener reserveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user goes to login, and no reservation request is sent.
                if (!DxwApp.instance().isLogin()) {
                    ActivitySwitchCenter.switchToLogin();
                    return;
                }
                // Requests the opposite of the current state: reserved true sends false. data is
                // dereferenced here, so the click throws for a null item.
                reserveWrap.reserve(!playData.isReserved(), data.reserve_param, l);
            }
        };
        headerWrap.setStatePre(reserved, data, playData.live_text, reserveOnClickListener,
                canPlay, subClickListener, false, null);
    }

    private void setRestState() {
        headerWrap.setStateRest();
    }

    private void startAutoPlay(VideoItemBean data) {
        // The wrap is created on the first call and reused on later calls.
        if (autoPlayWrap == null) {
            autoPlayWrap = new LiveAutoPlayWrap(activity, headerWrap, new LiveAutoPlayWrap.PageContext() {
                @Override
                public void changeToLiveState(VideoItemBean data, boolean needHandleData) {
                    // When the wrap reports the start, the status is forced to 1 and the tag is
                    // copied from live_tag. With needHandleData, the live branch of
                    // handleLiveStatus then runs and the parent refreshes its float content.
                    playData.live_status = 1;
                    data.tag = data.live_tag;
                    if (needHandleData) {
                        handleLiveStatus(data);
                        livePart.refreshFloatContent();
                    }
                }
            });
        }
        autoPlayWrap.startAutoPlay(data);
    }

    private void startPlay(VideoItemBean data) {
        // start_position is removed from params, so it overrides only the first start; later
        // starts use the item's own start position.
        String startStr = livePart.params.remove("start_position");
        int position = data.getStartPosition();
        if (!TextUtils.isEmpty(startStr)) {
            // A non-empty value replaces the item's position: "90" gives 90.
            position = NumberUtils.parsetInteger(startStr);
        }
        float speed = 1f;
        // start_speed is read but kept in params, so it applies to every start.
        if (!TextUtils.isEmpty(livePart.params.get("start_speed"))) {
            speed = NumberUtils.parseStrToFloat(livePart.params.get("start_speed"));
        }
        // A zero speed falls back to normal speed 1x.
        if (speed == 0) {
            speed = 1f;
        }

        headerWrap.startPlay(data, playData.live_status, playData.user_name, playData.user_email, playData.confirm, playData.isAliyunPlay(), position, speed);
    }

    private void setTopMargin(int margin) {
        // Acts only when the container's params carry margins, and requests layout only when the
        // value actually changes.
        if (vgVideo.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vgVideo.getLayoutParams();
            if (lp.topMargin != margin) {
                lp.topMargin = margin;
                vgVideo.requestLayout();
            }
        }
    }

    private void initListeners() {
        ivCloseVideo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Close is forwarded to the parent as a back action. Without a listener the click
                // does nothing.
                if (livePart.event != null) {
                    livePart.event.onBack();
                }
            }
        });
        // Places the close button below the status bar. The params are edited in place with no
        // layout request, so the change shows on the next layout pass.
        if (ivCloseVideo.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)ivCloseVideo.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(activity);
        }

        ivConentBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Content back asks the parent to hide its float content.
                livePart.hideFloatContent();
            }
        });

        // The header wrap plays inside vgVideo and starts with the height setting that
        // adjustLayoutForFullScreen(true) would apply.
        headerWrap = new LiveHeaderWrap(vgVideo, 0, 0);
        headerWrap.adjustHeight(false);
        headerWrap.setmLiveContext(new LiveContext());
        // Used by the reserve button of the preview layout.
        reserveWrap = new ReserveWrap(activity);
    }

    /**
     * Bridge through which LiveHeaderWrap reaches the host. It reports activity state, changes
     * orientation, routes fragment operations to the parent's fragment wrap, and reacts to video
     * size and small-video events.
     */
    class LiveContext extends LiveHeaderWrap.LiveContextAdapter {

        @Override
        public Activity getContextActivity() {
            return activity;
        }

        @Override
        public boolean isPageDestoryed() {
            // A finishing activity counts as destroyed.
            return activity.isFinishing();
        }

        @Override
        public void changeOrientation() {
            activity.changeOrientation();
        }

        @Override
        public void onGetVideoSize(int width, int height) {
            // Size reports are ignored when the current item is not playable or plays through the
            // Aliyun path.
            if (!canPlay(playData.live_data)) {
                return;
            }
            if (playData.isAliyunPlay()) {
                return;
            }

            // A frame taller than it is wide, such as 720x1280, turns off the header's full-screen
            // mode and switches to portrait full screen with top margin 0. For a live item the
            // controls are also hidden.
            if (width < height) {// 竖屏视频
                headerWrap.disableFullScrreen();
                setPortraitFullScreen(true);
                if (isLiveNow()) {
                    headerWrap.hideAndDisableControlView();
                }
            }
        }

        @Override
        public void onShowSmallVideo(final FragmentBaseVideo fragment) {
            if (livePart.event != null) {
                // On success, the header's player fragment reference is cleared before the back
                // action, so the header no longer holds that fragment.
                livePart.event.onShowSmallVideo(fragment, false, new SimpleOperateListenerAdapter() {

                    @Override
                    public void onSuccess(Object paramObject) {
                        clearPlayerFragment();
                        if (livePart.event != null) {
                            livePart.event.onBack();
                        }
                    }
                });
            }
        }

        @Override
        public IBaseView getBaseView() {
            return activity;
        }

        @Override
        public void loadFragment(Fragment fragment, Bundle bundle, int viewid, boolean flag) {
            livePart.fragmentOperateWrap.loadFragment(fragment, bundle, viewid, flag);
        }

        @Override
        public void showFragment(Fragment fragment) {
            livePart.fragmentOperateWrap.showFragment(fragment);
        }

        @Override
        public void hideFragment(Fragment fragment) {
            livePart.fragmentOperateWrap.hideFragment(fragment);
        }
    }

    private void initAliyunAccount() {
        // A null playData is skipped. Keys are registered only for non-Aliyun items that carry
        // vh_account_info, and onActivityRestart calls this again.
        if (null != playData) {
            if (!playData.isAliyunPlay() && playData.vh_account_info != null) {
                VLiveApiUtils.init(DxwApp.instance(), playData.vh_account_info.k, playData.vh_account_info.s);
            }
        }
    }

    private boolean isLiveNow() {
        // Throws if playData has not been set.
        return playData.live_data.isLive();
    }

    public void seekTo(long time) {
        if (headerWrap != null) {
            headerWrap.setPlaySeekTo(time);
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        // The close and content-back buttons are shown or hidden together.
        this.ivCloseVideo.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.ivConentBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVideoTopMargin(int videoTopMargin) {
        // The margin is stored even in full screen, where 0 is applied, so leaving full screen
        // restores it. For example, 120 set while full screen gives 0 now and 120 after
        // setPortraitFullScreen(false).
        this.videoTopMargin = videoTopMargin;

        setTopMargin(fullScreen ? 0 : videoTopMargin);
    }

    public void setPortraitFullScreen(boolean portraitFullScreen) {
        headerWrap.adjustHeightPortraintFullScreen(portraitFullScreen);
        setTopMargin(portraitFullScreen ? 0 : videoTopMargin);

        // Updated after the layout change, so later setVideoTopMargin calls follow the new mode.
        fullScreen = portraitFullScreen;
    }

    public void clearPlayerFragment() {
        if (headerWrap != null) {
            headerWrap.setCurrentPlayerFragmentNull();
        }
    }

    /**
     * Each call reruns the whole setup for the new data.
     */
    public void setPlayData(VLivePlayData playData) {
        this.playData = playData;
        initAliyunAccount();
        VideoItemBean data = playData.live_data;
        // The product bitmap is generated from text_tag before the state handlers run.
        headerWrap.setmProductBitmap(DrawableUtils.generateBitmap(activity, data.text_tag));

        if (data.isLive()) {
            handleLiveStatus(data);
        } else {
            handleVideo(data);
        }

        int currentCheckState = playData.live_status;
        // A live item in preview or ended state with diff_start_time above 0 also starts the
        // auto-play wrap. For example, status 2 with 300 still to go starts it, while status 1 or
        // 0 does not.
        if (data.isLive() && (currentCheckState == 2 || currentCheckState == 3)  // 预告 或者结束
                && data.diff_start_time > 0) { // 还未开始
            startAutoPlay(data);
        }
    }

    // 获取视频控制器
    public FragmentBaseVideo getCurrentPlayerFragment() {
        return headerWrap.getCurrentPlayerFragment();
    }

    protected boolean canPlay(VideoItemBean data) {
        // Free items always play. A VIP item plays only with the matching subscription: private
        // items need isPrivacySubscribed and others need isSubscribed. For example, a private VIP
        // item with only the normal subscription is refused. data must be non-null.
        return !data.isVip()  // 普通视频
                || (data.isPrivacy() && playData.isPrivacySubscribed())
                || (!data.isPrivacy() && playData.isSubscribed()); // 需订阅的视频，已订阅则可以看
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void onActivityDestroy() {
        if (null != headerWrap) {
            headerWrap.onActivityDestory();
            // Live reporting is stopped after the header's own destroy handling.
            headerWrap.stopLiveReport();
        }
    }

    public void onActivityRestart() {
        // Account keys are registered again before the header restarts.
        initAliyunAccount();
        headerWrap.onActivityRestart();
    }

    public void onActivityStop() {
        if (null != headerWrap) {
            headerWrap.onActivityStop();
        }
    }

    /**
     * Writes the margin without requesting layout: videoTopMargin when isFullScreen is true and 0
     * otherwise. It hides the close button in the first case and leaves the fullScreen field
     * unchanged.
     */
    public void adjustLayoutForFullScreen(boolean isFullScreen) {
        if (vgVideo.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vgVideo.getLayoutParams();
            if (isFullScreen) {
                lp.topMargin = videoTopMargin;
                ivCloseVideo.setVisibility(View.GONE);
            } else {
                lp.topMargin = 0;
                ivCloseVideo.setVisibility(View.VISIBLE);
            }
        }

        headerWrap.adjustHeight(!isFullScreen);
    }
}
