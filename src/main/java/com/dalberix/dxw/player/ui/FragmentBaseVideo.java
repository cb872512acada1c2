/*
 * Base for video player fragments. It holds shared playback state (current position, tips text,
 * retry mode, whether playback was running at stop) and forwards player events to a PlayerEvent
 * listener. Subclasses supply the floating-player wrappers and the playing state, and
 * showFloatVideo passes a wrapper plus the video info to BaseFloatPlayWrap.startShowAndPlay unless
 * retry-view mode blocks it. The control overlay is hidden by a Handler-posted runnable 3000 ms
 * after hidePlayControlDelay. initControlAnimalHelper must run before any hide call, because every
 * hide path uses the helper it creates.
 */
package com.dalberix.dxw.player.ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.community.live.utils.AnimalPlayControlHelper;
import com.dalberix.dxw.player.interfaces.PlayerEvent;
import com.dalberix.dxw.player.wrap.BaseFloatPlayWrap;
import com.dalberix.library.bean.Param;

import java.util.Map;

/**
 * 视频播放
 */
public abstract class FragmentBaseVideo extends BaseFragment {
    /**
     * Last position reported by the player; subclasses update it from playback callbacks.
     */
    protected int mCurrentPosition;

    protected String mTips;

    protected PlayerEvent mEventListener;
    /**
     * Gates only the activity-based showFloatVideo; the Param-based one checks isSupportSmallVideo
     * instead.
     */
    private boolean mShowFloatVideo = true;
    //是否支持小屏 浮层播放
    protected boolean isSupportSmallVideo = true;

    protected int mRetryViewTime;

    /**
     * Set when playback was running as the fragment stopped, so onStart can resume it;
     * isPlayingOnStop reads it.
     */
    protected boolean mIsPlayingOnStop = false;

    protected boolean mIsRetryViewMode = false;
    protected AnimalPlayControlHelper mAnimalPlayControlHelper;

    /**
     * Nothing in this code clears it once hideAndDisableControlView sets it; subclasses check it
     * to ignore touches that would show the controls.
     */
    protected boolean mIsDisEnableControlView = false;

    public abstract BaseFloatPlayWrap getFlatWrap(BaseActivity activity);
    public abstract BaseFloatPlayWrap getFlatWrap(Param param);

    public void setmEventListener(PlayerEvent mEventListener) {
        this.mEventListener = mEventListener;
    }

    public void setmRetryViewTime(int mRetryViewTime) {
        this.mRetryViewTime = mRetryViewTime;
    }

    public void setmTips(String mTips) {
        this.mTips = mTips;
        // Before the view exists the value is only stored, and the subclass applies it when it
        // builds its content view.
        if(!isInited()) {
            return;
        }
        updateTips();
    }

    protected void updateTips() {

    }

    public void setShowFloatVideo(boolean showFloatVideo) {
        this.mShowFloatVideo = showFloatVideo;
    }

    public void showFloatVideo(Param param, Map<String, String> videoInfo) {
        if(isSupportSmallVideo && !mIsRetryViewMode) {
            BaseFloatPlayWrap.startShowAndPlay(getFlatWrap(param), videoInfo);
        }
    }

    public void showFloatVideo(BaseActivity activity, Map<String, String> videoInfo) {
        if(mShowFloatVideo && !mIsRetryViewMode) {
            BaseFloatPlayWrap.startShowAndPlay(getFlatWrap(activity), videoInfo);
        }
    }

    public void setSupportSmallVideo(boolean supportSmallVideo) {
        isSupportSmallVideo = supportSmallVideo;
    }

    public void setmIsRetryViewMode(boolean mIsRetryViewMode) {
        this.mIsRetryViewMode = mIsRetryViewMode;
    }

    protected void updateFullScreen(ImageView ivFullScreen) {
        // Landscape shows the shrink icon and portrait the expand icon, so the button offers the
        // opposite mode.
        boolean isLands = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ivFullScreen.setImageResource(isLands ? R.drawable.ic_small_screen : R.drawable.ic_full_screen);
    }

    public void disableFullScreen() {

    }

    private Handler mHandler = new Handler();

    /**
     * Delayed hide: fades the controls out, then tells the listener they are hidden.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mAnimalPlayControlHelper.toInvisible();
            onVideoControlHide();
        }
    };

    public void hideAndDisableControlView() {
        mIsDisEnableControlView = true;
        hidePlayControlNow();
    }

    protected void hidePlayControlDelay() {
        // Removing first restarts the 3000 ms countdown, so repeated calls push the hide back
        // instead of stacking runnables.
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, 3000);
    }

    protected void cancelHide() {
        mHandler.removeCallbacks(mHideRunnable);
    }

    /**
     * Cancels any pending delayed hide and hides at once; unlike the delayed path, it does not
     * call onVideoControlHide.
     */
    protected void hidePlayControlNow() {
        mHandler.removeCallbacks(mHideRunnable);
        mAnimalPlayControlHelper.toInvisible();
    }

    protected void initControlAnimalHelper(ViewGroup vgPlayControl) {
        mAnimalPlayControlHelper = new AnimalPlayControlHelper(vgPlayControl);
    }

    protected void onVideoControlShow() {
        if(mEventListener != null) {
            mEventListener.onPlayControlVisibleChange(true);
        }
    }

    protected void onVideoControlHide() {
        if(mEventListener != null) {
            mEventListener.onPlayControlVisibleChange(false);
        }
    }

    /**
     * 是否播放中
     */
    public abstract boolean isPlaying();

    /**
     * onStop前是否在播放
     */
    public abstract boolean isPlayingOnStop();
}
