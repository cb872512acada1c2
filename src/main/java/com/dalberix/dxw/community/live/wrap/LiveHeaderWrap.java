/*
 * Drives the header area of a live page in one of three modes: a cover with tips and action
 * buttons, a looping preview clip in the embedded render view, or one of four player fragments
 * (live or playback, each with an Aliyun or a VH variant) placed through the host's LiveContext.
 * The public state methods setStatePre, setStatePay, setStateRest, setJustCover and startPlay each
 * choose a mode. The cover paths end in resetPlayer, which hides the current fragment, while
 * playVideo hides the cover and loads a fragment. A Handler re-sends a watch record every 30
 * seconds while a provider is set. setmLiveContext must be called before the state methods,
 * because most of them use liveContext without a null check.
 */
package com.dalberix.dxw.community.live.wrap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.IBaseView;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.community.live.dateinterface.VideoProvider;
import com.dalberix.dxw.player.aliyun.PlayerBackWrap;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.interfaces.SimplePlayerEvent;
import com.dalberix.dxw.player.ui.FragmentBaseVideo;
import com.dalberix.dxw.player.ui.FragmentBaseVideoPlayBack;
import com.dalberix.dxw.player.ui.FragmentVPlayBackAliyun;
import com.dalberix.dxw.player.ui.FragmentVPlayBackVH;
import com.dalberix.dxw.player.ui.FragmentVPlayLiveAliyun;
import com.dalberix.dxw.player.ui.FragmentVPlayLiveVH;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.image.ImageUtils;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.utils.SpanUtils;

import java.util.Map;

public class LiveHeaderWrap {
    @BindView(R.id.vg_cover)
    ViewGroup vgCover;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_pwd_view)
    TextView tvPwdView;
    @BindView(R.id.tv_try_view)
    TextView tvTryView;
    @BindView(R.id.tv_retry_view)
    TextView tvReTryView;
    @BindView(R.id.vg_subscribe)
    ViewGroup vgSubscribe;
    @BindView(R.id.vg_bottom_tips)
    ViewGroup vgBottomTips;
    @BindView(R.id.tv_cover_name)
    TextView tvCoverName;
    @BindView(R.id.tv_cover_title)
    TextView tvCoverTitle;
    @BindView(R.id.vg_author_info)
    ViewGroup vgAuthorInfo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.rv_player)
    AliyunRenderView rvPlayer;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Host bridge for fragment transactions and player events; it stays null until setmLiveContext
     * is called.
     */
    private LiveContext liveContext;

    private @NonNull ViewGroup container;
    /**
     * Used as the tips icon only when productBitmap is null; privacyDrawableRes takes precedence
     * when a provider is both private and VIP.
     */
    private int vipDrawableRes;
    private int privacyDrawableRes;

    /**
     * Last fragment chosen by loadLiveFragment or loadPlayBackFragment. resetPlayer hides it but
     * keeps the reference, and only setCurrentPlayerFragmentNull clears it.
     */
    private FragmentBaseVideo currentFragment;
    /**
     * Each of these four fragments is created once, on first use, and is then reused with
     * showFragment plus refreshExistedFragment.
     */
    private FragmentVPlayLiveAliyun liveAliyunFragment;
    private FragmentVPlayLiveVH liveVhFragment;
    private FragmentVPlayBackAliyun playBackAliyunFragment;
    private FragmentVPlayBackVH playBackVhFragment;
    /**
     * When set, this bitmap replaces the privacy or VIP drawable on the tips text.
     */
    private Bitmap productBitmap;
    private Context context;
    /**
     * Provider of the content currently playing in a fragment. It is set in playVideo and nulled
     * in resetPlayer, and the report methods do nothing while it is null.
     */
    private VideoProvider videoProvider;

    /**
     * Tracks only the preview player in playerWrap, not the fragments; isPlaying() asks the
     * fragment instead.
     */
    private boolean playing;
    /**
     * Holds the value of playing taken in onActivityStop, so that onActivityRestart resumes the
     * preview only if it was running before the stop.
     */
    private boolean playingBeforeStop;
    /**
     * Created lazily by the first preview URL and reused afterwards; onActivityDestory destroys it
     * but does not null it.
     */
    private PlayerBackWrap playerWrap;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this class has to
     * be constructed on a thread with a Looper, such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * The runnable does not re-post itself. reportUserRecord schedules the next run, so the chain
     * ends once the page is destroyed or videoProvider becomes null.
     */
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if (liveContext.isPageDestoryed()) {
                return;
            }
            reportUserRecord();
        }
    };

    /**
     * Created on the first live try-view session using liveContext's activity, then reused.
     */
    private LiveFreeViewCheckWrap freeViewChecker;

    /**
     * The context is read from the container, the views are bound, and the initial height is set
     * to the non-fullscreen ratio before any content is shown.
     */
    public LiveHeaderWrap(@NonNull ViewGroup container,
                          @DrawableRes int drawableVip, @DrawableRes int drawablePrivacy) {
        this.container = container;
        this.vipDrawableRes = drawableVip;
        this.privacyDrawableRes = drawablePrivacy;
        this.context = container.getContext();
        ButterKnife.bind(this, container);
        // adjustHeight reads container.getLayoutParams(), so the container must already have
        // layout params when it is passed in.
        adjustHeight(false);
    }

    /**
     * Leaves the header with no active player session. currentFragment may be null here, in which
     * case the LiveContext implementation receives null in hideFragment.
     */
    private void resetPlayer() {
        liveContext.hideFragment(currentFragment);
        if (currentFragment != null) {
            currentFragment.onExitFragment();
        }
        // Once this is null, the next reportRunnable tick returns before rescheduling, which stops
        // the 30-second report cycle.
        videoProvider = null;

        stopFreeViewCheck();
    }

    private void hideTryViews() {
        tvTryView.setVisibility(View.GONE);
        tvReTryView.setVisibility(View.GONE);
    }

    /**
     * Sends the provider's report map plus its current start position, then schedules itself
     * again. Because the pending callback is removed before the new post, only one run is ever
     * queued: a call at t=0 followed by a call at t=10s results in a single next run at t=40s.
     */
    private void reportUserRecord() {
        if (videoProvider == null) {
            return;
        }
        Map<String, String> map = videoProvider.getReportParam();
        if (map == null) {
            return;
        }
        // getStartPosition is kept current by the Event callbacks, which copy each
        // onPlayPositionChange position into the provider. The key is written into whatever map
        // getReportParam returned.
        map.put("play_time_pos", "" + videoProvider.getStartPosition());
        // The response is ignored; the request is fire-and-forget.
        HttpHelper.getInstance().postLiveUserRecord(map, new BaseSubscriber<ResBean>(liveContext.getBaseView(), false) {
            @Override
            public void onSuccess(ResBean evaluateBean) {

            }
        });
        handler.removeCallbacks(reportRunnable);
        handler.postDelayed(reportRunnable, 30 * 1000);
    }

    /**
     * Acts only on the preview player; if playerWrap was never created, the playing flag and the
     * icon are left as they are.
     */
    private void pausePlayback(){
        if (playerWrap != null) {
            playerWrap.playerPause();
            playing = false;
            setPlayIconVisible(false);
        }
    }

    /**
     * Unlike reportUserRecord, this one-shot play event is not rescheduled.
     */
    private void reportPlayEvent() {
        if (videoProvider == null || videoProvider.getReportParam() == null) {
            return;
        }
        Map<String, String> map = videoProvider.getReportParam();
        if (map == null) {
            return;
        }
        HttpHelper.getInstance().postLivePlayEvent(map, new BaseSubscriber<ResBean>(liveContext.getBaseView(), false) {
            @Override
            public void onSuccess(ResBean evaluateBean) {

            }
        });
    }

    private void startPlayback() {
        if (playerWrap != null) {
            playerWrap.playerStart();
            playing = true;
            setPlayIconVisible(true);
        }
    }

    /**
     * Loads the preview image and, when the provider has a description, the title, author text and
     * avatar. It then either plays the preview clip or hides the render view and the play icon.
     */
    private void bindCover(final VideoProvider provider){
        ImageUtils.loadImageByURL(ivCover, provider.getPreviewImg());
        if (provider.hasDescription()) {
            setCoverTextVisible(true);
            tvCoverTitle.setText(provider.getShowName());
            tvCoverName.setText(provider.getAuthorDesc());
            GlideImageUtils.loadImage(context, provider.getAuthorAvatar(), ivAvatar);

        } else {
            setCoverTextVisible(false);
        }

        String previewVideoUrl = provider.getPreviewVideoUrl();
        if (TextUtils.isEmpty(previewVideoUrl)) {
            // The clip is paused before the view is hidden so that it does not keep playing out of
            // sight.
            pausePlayback();

            rvPlayer.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        } else {
            rvPlayer.setVisibility(View.VISIBLE);

            playPreviewUrl(previewVideoUrl);

            // Tapping the render view toggles the preview. Setting the listener again on later
            // calls replaces the earlier one.
            rvPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playing) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                }
            });
        }
    }

    /**
     * Shows the paywall cover: the subscribe group is always visible, the password button appears
     * only when the provider supports it, and the retry button appears when showTry is true.
     */
    private void showPaidCover(final VideoProvider provider,
                               boolean showTry,
                               final View.OnClickListener tryCallback,
                               View.OnClickListener subscribeCallback,
                               View.OnClickListener pwdCallback){
        vgCover.setVisibility(View.VISIBLE);
        vgBottomTips.setVisibility(View.VISIBLE);

        bindCover(provider);

        tvTips.setText(SpanUtils.htmlToText(provider.getTitle()));
        if (productBitmap == null) {
            // A resource id of 0 means no drawable, so a provider that is neither private nor VIP
            // gets no icon.
            int res = 0;
            if (provider.isPrivacy()) {
                res = privacyDrawableRes;
            } else if (provider.isVip()) {
                res = vipDrawableRes;
            }

            tvTips.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        } else {
            tvTips.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), productBitmap), null, null, null);
        }

        vgSubscribe.setVisibility(View.VISIBLE);
        tvSubscribe.setOnClickListener(subscribeCallback);
        boolean tryShowPwd = provider.isSupportPwdView();
        tvPwdView.setVisibility(tryShowPwd ? View.VISIBLE : View.GONE);
        tvPwdView.setOnClickListener(pwdCallback);
        tvReserve.setVisibility(View.GONE);
        tvPlay.setVisibility(View.GONE);

        // The retry button runs tryCallback, which restarts the free preview from position 0.
        if (showTry) {
            tvReTryView.setVisibility(View.VISIBLE);
            tvReTryView.setOnClickListener(tryCallback);
        } else {
            hideTryViews();
        }

        // resetPlayer runs last, so any player fragment is hidden, the free-view check is stopped
        // and reporting ends after the cover is in place.
        resetPlayer();
    }

    /**
     * Both callers check TextUtils.isEmpty first, so the URL is non-null here. For the same URL as
     * before, playback resumes without reinitialising; a different URL sets up a new looping
     * stream.
     */
    private void playPreviewUrl(String wen_url) {
        if (playerWrap == null) {
            playerWrap = new PlayerBackWrap(rvPlayer);
        }
        if (wen_url.equals(playerWrap.getmPlayUrl())) {
            startPlayback();
        } else {
            playerWrap.setmPlayUrl(wen_url);
            playerWrap.setSurfaceType(false);
            playerWrap.initAndStartPlay();
            playerWrap.setLoop(true);
            // playing is set right after the start is requested, without waiting for any player
            // callback.
            playing = true;
            setPlayIconVisible(true);
        }
    }

    private void startFreeViewCheck(final VideoProvider provider, final Event event) {
        if (freeViewChecker == null) {
            freeViewChecker = new LiveFreeViewCheckWrap(liveContext.getContextActivity());
        }
        freeViewChecker.startCheck(provider, event);
    }

    /**
     * Switches from the cover to fragment playback. Live content takes state as its room status,
     * and playback content always uses status 4. tips are applied to the chosen fragment, and both
     * reports are sent at the end.
     */
    private void playVideo(final VideoProvider provider, int state, String nickname, String email, String questionTips,
                           boolean isAliyunPlayer, int startPosition, float startSpeed,
                           boolean inRetryViewMode, int retryViewDuration,
                           Event event) {
        vgCover.setVisibility(View.GONE);
        vgBottomTips.setVisibility(View.GONE);

        // Stops the preview clip so it does not play underneath the fragment player.
        pausePlayback();

        LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
        liveRoomInfo.vhLiveId = provider.getVedioPlayId();
        liveRoomInfo.checkVhK = provider.getPlayToken();
        liveRoomInfo.nickname = nickname;
        liveRoomInfo.email = email;
        liveRoomInfo.play_url = provider.getPlayUrl();

        // The previous provider's record is sent before videoProvider is replaced, so its last
        // position is not lost.
        if (videoProvider != null) {
            reportUserRecord();
        }
        videoProvider = provider;

        if (provider.isLive()) {
            liveRoomInfo.status = state;
            loadLiveFragment(liveRoomInfo, isAliyunPlayer, inRetryViewMode);
            // Only live try-view uses the separate checker; playback try-view relies on the
            // fragment's retry time and its onRetryFinish callback.
            if (inRetryViewMode) {
                // 直播的试看检测
                startFreeViewCheck(videoProvider, event);
            }
        } else {
            // 回播状态
            liveRoomInfo.status = 4;
            loadPlayBackFragment(liveRoomInfo, isAliyunPlayer, startPosition, startSpeed,
                    inRetryViewMode, retryViewDuration, event);
        }

        if (currentFragment != null) {
            currentFragment.setmTips(questionTips);
        }
        // This call starts, or restarts, the 30-second report cycle for the new provider.
        reportUserRecord();
        reportPlayEvent();
    }

    /**
     * Hides and exits only the playback fragment of the same backend. The play URL and room info
     * are applied only when the live fragment is first created; on reuse, only
     * refreshExistedFragment(null) runs.
     */
    private void loadLiveFragment(LiveRoomInfo liveRoomsInfo, boolean isAliyun, boolean isTry) {
        if (isAliyun) {
            liveContext.hideFragment(playBackAliyunFragment);
            if (playBackAliyunFragment != null) {
                playBackAliyunFragment.onExitFragment();
            }
            if (liveAliyunFragment == null) {
                liveAliyunFragment = new FragmentVPlayLiveAliyun();
                liveAliyunFragment.setLiveUrl(liveRoomsInfo.play_url);
                liveContext.loadFragment(liveAliyunFragment, null, R.id.vg_play_container, true);
            } else {
                liveContext.showFragment(liveAliyunFragment);
                liveAliyunFragment.refreshExistedFragment(null);
            }
            currentFragment = liveAliyunFragment;
        } else {
            liveContext.hideFragment(playBackVhFragment);
            if (playBackVhFragment != null) {
                playBackVhFragment.onExitFragment();
            }

            if (liveVhFragment == null) {
                liveVhFragment = new FragmentVPlayLiveVH();
                liveVhFragment.setmStartLiveRoomInfo(liveRoomsInfo);
                liveContext.loadFragment(liveVhFragment, null, R.id.vg_play_container, true);
            } else {
                liveContext.showFragment(liveVhFragment);
                liveVhFragment.refreshExistedFragment(null);
            }
            currentFragment = liveVhFragment;
        }
        // The event listener is replaced on every load, and all events are forwarded to
        // liveContext.
        currentFragment.setmIsRetryViewMode(isTry);
        currentFragment.setmEventListener(new SimplePlayerEvent() {
            @Override
            public void onChangeScreenOritenstion() {
                liveContext.changeOrientation();
            }

            @Override
            public void onError(int code, String errorMessage) {
                super.onError(code, errorMessage);
                liveContext.onLiveError(code, errorMessage);
            }

            @Override
            public void onGetVideoSize(int width, int height) {
                super.onGetVideoSize(width, height);
                liveContext.onGetVideoSize(width, height);
            }

            @Override
            public void onRealPlay() {
                super.onRealPlay();
                liveContext.onLiveRealPlay();
            }

            @Override
            public void onSmallVideo() {
                // Passes currentFragment as it is when the callback fires, which may differ from
                // the fragment that raised the event if a switch has happened since.
                liveContext.onShowSmallVideo(currentFragment);
            }
        });
    }

    /**
     * Hides the live fragment of the same backend. Unlike the live path, a reused playback
     * fragment also receives the new URL or room info, start position and speed before it is
     * refreshed.
     */
    private void loadPlayBackFragment(LiveRoomInfo liveRoomsInfo, boolean isAliyun, int startPosition, float startSpeed,
                                      boolean isRetryMode, int retryViewDuration, final Event event) {
        if (isAliyun) {
            liveContext.hideFragment(liveAliyunFragment);
            if (liveAliyunFragment != null) {
                liveAliyunFragment.onExitFragment();
            }
            if (playBackAliyunFragment == null) {
                playBackAliyunFragment = new FragmentVPlayBackAliyun();
                playBackAliyunFragment.setmPlayUrl(liveRoomsInfo.play_url);
                playBackAliyunFragment.setmStartPosition(startPosition);
                playBackAliyunFragment.setmStartSpeed(startSpeed);
                liveContext.loadFragment(playBackAliyunFragment, null, R.id.vg_play_container, true);
            } else {
                liveContext.showFragment(playBackAliyunFragment);
                playBackAliyunFragment.updatePlayUrl(liveRoomsInfo.play_url);
                playBackAliyunFragment.setmStartPosition(startPosition);
                playBackAliyunFragment.setmStartSpeed(startSpeed);
                playBackAliyunFragment.refreshExistedFragment(null);
            }
            currentFragment = playBackAliyunFragment;
        } else {
            liveContext.hideFragment(liveVhFragment);
            if (liveVhFragment != null) {
                liveVhFragment.onExitFragment();
            }
            if (playBackVhFragment == null) {
                playBackVhFragment = new FragmentVPlayBackVH();
                playBackVhFragment.setmPlayUrl(liveRoomsInfo);
                playBackVhFragment.setmStartPosition(startPosition);
                playBackVhFragment.setmStartSpeed(startSpeed);
                liveContext.loadFragment(playBackVhFragment, null, R.id.vg_play_container, true);
            } else {
                liveContext.showFragment(playBackVhFragment);
                playBackVhFragment.updateRoomInfo(liveRoomsInfo);
                playBackVhFragment.setmStartPosition(startPosition);
                playBackVhFragment.setmStartSpeed(startSpeed);
                playBackVhFragment.refreshExistedFragment(null);
            }
            currentFragment = playBackVhFragment;
        }
        // Retry mode and duration come from setStatePay (true, getFreeDuration) or from startPlay
        // (false, 0).
        currentFragment.setmIsRetryViewMode(isRetryMode);
        currentFragment.setmRetryViewTime(retryViewDuration);
        currentFragment.setmEventListener(new SimplePlayerEvent() {
            @Override
            public void onChangeScreenOritenstion() {
                liveContext.changeOrientation();
            }

            @Override
            public void onGetVideoSize(int width, int height) {
                super.onGetVideoSize(width, height);
                liveContext.onGetVideoSize(width, height);
            }

            @Override
            public void onPlayPositionChange(int position) {
                if (event != null) {
                    event.onPlayPositionChange(position);
                }
            }

            @Override
            public void onRetryFinish() {
                if (event != null) {
                    event.onRetryFinish();
                }
            }

            @Override
            public void onSmallVideo() {
                liveContext.onShowSmallVideo(currentFragment);
            }
        });
    }

    private void stopFreeViewCheck() {
        if (freeViewChecker != null) {
            freeViewChecker.stopCheck();
        }
    }

    /**
     * The parameter shadows the field. The play icon is shown only while the preview is paused.
     */
    private void setPlayIconVisible(boolean playing){
        if (playing) {
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    private void setCoverTextVisible(boolean visible) {
        tvCoverTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        vgAuthorInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

	/**
	 * The height is either MATCH_PARENT or screen width × 184/312, truncated. For example, a 1080
	 * px wide screen gives 198720 / 312 = 636.9, so 636. A relayout is requested only when the
	 * value changes.
	 */
	public void adjustHeight(boolean isPortraintFullScreen) {
        int originHeight = container.getLayoutParams().height;
		int newHeight = isPortraintFullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (ScreenUtils.getScreenW(context)
                * 184f / 312f);
		if (originHeight != newHeight) {
            container.getLayoutParams().height = newHeight;
            container.requestLayout();
		}
	}

    public void adjustHeightPortraintFullScreen(boolean isAdjust) {
        adjustHeight(isAdjust);
    }

    public void disableFullScrreen() {
        if (currentFragment != null) {
            currentFragment.disableFullScreen();
        }
    }

    public FragmentBaseVideo getCurrentPlayerFragment() {
        return currentFragment;
    }

    /**
     * Only the fragments of the chosen backend that are added and visible are hidden and exited.
     * The report timer stops, but currentFragment and videoProvider keep their values.
     */
    public void hideAllPlayFragment(boolean isAliyun) {
        if (isAliyun) {
            if (liveAliyunFragment != null && liveAliyunFragment.isAddedAndVisible()) {
                liveContext.hideFragment(liveAliyunFragment);
                liveAliyunFragment.onExitFragment();
            }
            if (playBackAliyunFragment != null && playBackAliyunFragment.isAddedAndVisible()) {
                liveContext.hideFragment(playBackAliyunFragment);
                playBackAliyunFragment.onExitFragment();
            }
        } else {
            if (liveVhFragment != null && liveVhFragment.isAddedAndVisible()) {
                liveContext.hideFragment(liveVhFragment);
                liveVhFragment.onExitFragment();
            }
            if (playBackVhFragment != null && playBackVhFragment.isAddedAndVisible()) {
                liveContext.hideFragment(playBackVhFragment);
                playBackVhFragment.onExitFragment();
            }
        }

        handler.removeCallbacks(reportRunnable);
    }

    public void hideAndDisableControlView() {
        if (currentFragment != null) {
            currentFragment.hideAndDisableControlView();
        }
    }

    /**
     * Reports the fragment player's state; the preview clip's state is tracked separately in
     * playing.
     */
    public boolean isPlaying() {
        if (currentFragment!= null) {
            return currentFragment.isPlaying();
        }
        return false;
    }

    /**
     * Sends a final record, which also schedules another run whose isPageDestoryed check then ends
     * the chain. After that, the preview player is destroyed.
     */
    public void onActivityDestory() {
        reportUserRecord();
        if (playerWrap != null) {
            playerWrap.playerDestory();
        }
    }

    public void onActivityRestart() {
        // The flag is cleared either way, so a second restart without a stop in between does not
        // resume the preview.
        if (playerWrap != null && playingBeforeStop) {
            startPlayback();
        }
        playingBeforeStop = false;
    }

    public void onActivityStop() {
        if (playerWrap != null) {
            // The flag is captured before pausePlayback sets playing to false.
            playingBeforeStop = playing;
            pausePlayback();
        }
    }

    /**
     * Lets the host forget the fragment. After this call, methods that delegate to the fragment do
     * nothing and isPlaying returns false.
     */
    public void setCurrentPlayerFragmentNull() {
        currentFragment = null;
    }

    /**
     * Shows only an image and an optional preview clip. The cover container, the tips and any
     * loaded fragment are left unchanged.
     */
    public void setJustCover(String wenUrl, final String wenPlayUrl) {
        hideTryViews();

        ivCover.setVisibility(View.VISIBLE);
        setCoverTextVisible(false);

        ImageLoaderUtil.displayImage(ivCover, wenUrl);

        if (TextUtils.isEmpty(wenPlayUrl)) {
            pausePlayback();

            rvPlayer.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        } else {
            rvPlayer.setVisibility(View.VISIBLE);

            playPreviewUrl(wenPlayUrl);

            rvPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playing) {
                        pausePlayback();
                    } else {
                        startPlayback();
                    }
                }
            });
        }
    }

    /**
     * Seeking applies only to playback fragments; live fragments ignore the call.
     */
    public void setPlaySeekTo(long startPosition) {
        if (currentFragment instanceof FragmentBaseVideoPlayBack) {
            FragmentBaseVideoPlayBack playbackFragment = (FragmentBaseVideoPlayBack) currentFragment;
            playbackFragment.playSeekTo(startPosition);
        }
    }

    /**
     * Decides between the free try-view and the paywall. Live content needs only isEnableTryView;
     * playback also needs a positive free duration. Any earlier live free-view check is stopped
     * first.
     */
    public void setStatePay(final VideoProvider provider, final int state, final String nickname, final String email,
                            final String questionTips, final boolean isAliyun,
                            final View.OnClickListener subscribeCallback,
                            final View.OnClickListener pwdCallback) {
        stopFreeViewCheck();
        int duration = provider.getFreeDuration();
        boolean tryView;
        if (provider.isLive()) {
            tryView = provider.isEnableTryView();
        } else {
            tryView = provider.isEnableTryView() && duration > 0;
        }

        // Resets the position to 0 and re-enters this method. With a free duration of 60 this
        // lands in the playing branch, because 0 < 58000; with a free duration of 2 or less the
        // threshold is at most 0, so the cover is shown again.
        final View.OnClickListener tryCallback = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                provider.setStartPosition(0);
                setStatePay(provider, state, nickname, email, questionTips, isAliyun, subscribeCallback, pwdCallback);
            }
        };
        if (tryView) {
            // Treats playback as used up within 2 seconds of the free limit, with positions in
            // milliseconds and the duration in seconds. For example, a duration of 60 gives a
            // threshold of 58000, so a saved position of 58500 goes straight to the cover.
            if (!provider.isLive() && provider.getStartPosition() >= (provider.getFreeDuration() - 2) * 1000) {
                // 回播的试看完成
                tvTryView.setVisibility(View.GONE);
                showPaidCover(provider, true, tryCallback, subscribeCallback, pwdCallback);
            } else {
                // During try-view, tapping the remaining-time label opens the subscribe flow.
                tvTryView.setOnClickListener(subscribeCallback);
                tvTryView.setVisibility(View.VISIBLE);
                tvReTryView.setVisibility(View.GONE);
                tvTryView.setText(SpanUtils.htmlToText(provider.getFreeDurationText()));

                Event event = new Event() {
                    @Override
                    public void onPlayPositionChange(int duration) {
                        provider.setStartPosition(duration);
                    }

                    @Override
                    public void onRetryFinish() {
                        // The final position is reported before the cover replaces the player.
                        reportUserRecord();
                        tvTryView.setVisibility(View.GONE);

                        ToastUtils.showSingleToast("试看时间已用完，去订阅观看完整");

                        // Only playback gets a retry button, since only playback can restart from
                        // position 0.
                        if (!provider.isLive()) {
                            showPaidCover(provider, true, tryCallback, subscribeCallback, pwdCallback);
                        } else {
                            showPaidCover(provider, false, null, subscribeCallback, pwdCallback);
                        }
                    }
                };
                // The free preview resumes from the saved position at normal speed, limited to
                // getFreeDuration.
                playVideo(provider, state, nickname, email, questionTips, isAliyun,
                 provider.getStartPosition(), 1f, true, provider.getFreeDuration(), event);
            }
        } else {
            showPaidCover(provider, false, null, subscribeCallback, pwdCallback);

            // Runs after showPaidCover to make sure neither try label stays visible.
            hideTryViews();
        }
    }

    /**
     * Shows the pre-start cover. In reserve mode, the reserve button's text depends on hasSub and
     * a watch button is optional; otherwise the subscribe group is shown with the password button
     * hidden. The method ends in resetPlayer.
     */
    public void setStatePre(boolean hasSub,
                            final VideoProvider provider,
                            String tips,
                            View.OnClickListener reserveCallback,
                            boolean reserve,
                            final View.OnClickListener subscribeCallback,
                            boolean alsoShowControl,
                            View.OnClickListener watchCallback) {

        hideTryViews();

        vgCover.setVisibility(View.VISIBLE);
        vgBottomTips.setVisibility(View.VISIBLE);

        bindCover(provider);
        tvTips.setText(SpanUtils.htmlToText(tips));
        if (productBitmap == null) {
            int res = 0;
            if (provider.isPrivacy()) {
                res = privacyDrawableRes;
            } else if (provider.isVip()) {
                res = vipDrawableRes;
            }

            tvTips.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        } else {
            tvTips.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), productBitmap), null, null, null);
        }

        if (reserve) {
            vgSubscribe.setVisibility(View.GONE);
            tvReserve.setVisibility(View.VISIBLE);
            if (hasSub) {
                tvReserve.setText("取消预约");
            } else {
                tvReserve.setText("立即预约");
            }

            tvReserve.setOnClickListener(reserveCallback);
            if (alsoShowControl) {
                tvPlay.setVisibility(View.VISIBLE);
                tvPlay.setOnClickListener(watchCallback);
            } else {
                tvPlay.setVisibility(View.GONE);
            }
        } else {
            vgSubscribe.setVisibility(View.VISIBLE);
            tvPwdView.setVisibility(View.GONE);

            tvSubscribe.setOnClickListener(subscribeCallback);
            tvReserve.setVisibility(View.GONE);
            tvPlay.setVisibility(View.GONE);
        }

        resetPlayer();
    }

    /**
     * Shows the fixed rest image without tips or author text. The preview render view and clip are
     * not touched here.
     */
    public void setStateRest() {
        hideTryViews();
        vgCover.setVisibility(View.VISIBLE);
        vgBottomTips.setVisibility(View.GONE);
        ivCover.setImageResource(R.drawable.bg_live_rest);
        setCoverTextVisible(false);
        resetPlayer();
    }

    public void setmLiveContext(LiveContext liveContext) {
        this.liveContext = liveContext;
    }

    public void setmProductBitmap(Bitmap mProductDrawable) {
        this.productBitmap = mProductDrawable;
    }
	
	/**
	 * Plays without try-view limits. The Event only records positions, because with retry mode off
	 * the retry-finish path has nothing to do.
	 */
	public void startPlay(final VideoProvider provider, int state, String nickname, String email,
                          String questionTips, boolean isAliyun, int position, float speed) {
        stopFreeViewCheck();
        playVideo(provider, state, nickname, email, questionTips, isAliyun,
                position, speed, false, 0, new Event() {
            @Override
            public void onPlayPositionChange(int duration) {
                provider.setStartPosition(duration);
            }

            @Override
            public void onRetryFinish() {

            }
        });
        // Try labels are hidden after playVideo, since full playback has no free-time limit.
        hideTryViews();
    }

    /**
     * Only cancels the pending run; a later reportUserRecord call restarts the cycle.
     */
    public void stopLiveReport() {
        handler.removeCallbacks(reportRunnable);
    }

    public void updateLiveConfirmTips(String tips) {
        if (currentFragment != null) {
            currentFragment.setmTips(tips);
        }
    }

    /**
     * No-op base for hosts. getBaseView and getContextActivity return null, and those values are
     * passed on to BaseSubscriber and LiveFreeViewCheckWrap unless a subclass overrides them.
     */
    public static class LiveContextAdapter implements LiveContext {
        @Override
        public void changeOrientation() {

        }

        @Override
        public IBaseView getBaseView() {
            return null;
        }

        @Override
        public Activity getContextActivity() {
            return null;
        }

        @Override
        public void hideFragment(Fragment fragment) {

        }

        @Override
        public boolean isPageDestoryed() {
            return false;
        }

        @Override
        public void loadFragment(Fragment fragment, Bundle bundle, @IdRes int resId, boolean hideOld) {

        }

        @Override
        public void onGetVideoSize(int w, int h) {

        }

        @Override
        public void onLiveError(int code, String msg) {

        }

        @Override
        public void onLiveRealPlay() {

        }

        @Override
        public void onShowSmallVideo(FragmentBaseVideo fragment) {

        }

        @Override
        public void showFragment(Fragment fragment) {

        }
    }

    /**
     * Implemented by the host to carry out fragment transactions and to receive player events
     * forwarded from the fragments.
     */
    public interface LiveContext {
        void changeOrientation();

        IBaseView getBaseView();

        Activity getContextActivity();

        void hideFragment(Fragment fragment);

        boolean isPageDestoryed();

        /**
         * This class always calls it with a null bundle, R.id.vg_play_container and hideOld set to
         * true.
         */
        void loadFragment(Fragment fragment, Bundle bundle, @IdRes int resId, boolean hideOld);

        void onGetVideoSize(int w, int h);

        void onLiveError(int code, String msg);

        void onLiveRealPlay();

        void onShowSmallVideo(FragmentBaseVideo fragment);

        void showFragment(Fragment fragment);
    }

    /**
     * Per-session callbacks from playVideo. onPlayPositionChange receives the playback fragment's
     * current position, and onRetryFinish fires when the retry-view time runs out.
     */
    public interface Event {
        void onPlayPositionChange(int duration);

        void onRetryFinish();
    }
}
