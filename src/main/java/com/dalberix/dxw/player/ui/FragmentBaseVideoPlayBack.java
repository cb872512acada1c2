/*
 * Base playback fragment that wraps a player object supplied by a subclass through getPlayBackWrap
 * and keeps the play button, seek bar, time labels, speed list and full-screen controls in step
 * with it. buildContentView creates the wrapper and registers a PlayerInnerEvent callback that
 * pushes duration and position into the seek bar. It then starts playback and wires the control
 * listeners. Lifecycle methods pause on stop, resume on start if playback was running, and destroy
 * the player on destroy. mSpeedList holds the shared speed state: the constructor fills it,
 * selection handlers rewrite is_select, and updateStartSpeedText reads it back into the label.
 */
package com.dalberix.dxw.player.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dalberix.dxw.R;
import com.dalberix.dxw.base.BaseFragment;
import com.dalberix.dxw.base.BaseHolderAdapter;
import com.dalberix.dxw.community.live.utils.PlayTimeUtil;
import com.dalberix.dxw.player.adapter.PlayerSpeedAdapter;
import com.dalberix.dxw.player.bean.SpeedItem;
import com.dalberix.dxw.player.interfaces.PlayerInnerEvent;
import com.dalberix.dxw.player.wrap.BasePlayBackWrap;
import com.dalberix.library.image.GlideImageUtils;
import com.dalberix.library.listener.SuccessOperateListener;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.DxwFrameLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频的基类：包括播放、暂停、进度条、快进、慢进、倍速等
 */
public abstract class FragmentBaseVideoPlayBack<T> extends FragmentBaseVideo {

    @BindView(R.id.vg_play_container)
    DxwFrameLayout vgPlayContainer;
    @BindView(R.id.vg_play_control)
    ViewGroup vgPlayControl;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.sk_play_time)
    SeekBar skPlayTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.lv_speed)
    ListView lvSpeed;
    @BindView(R.id.iv_speed_tips)
    ImageView ivSpeedTips;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_small_video)
    ImageView ivSmallVideo;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Source handed to the wrapper when refreshExistedFragment sees mIsPlayUrlChanged; its type is
     * chosen by the subclass.
     */
    protected T mPlayUrl;
    protected int mStartPosition;
    protected boolean mIsQuickSpeedMode = false; // 是否快进播放模式
    /**
     * Speed restored on finger release after the long-press fast mode, and updated whenever a list
     * speed is picked.
     */
    protected float mRecordSpeed = 1f; // 记录的倍速
    protected BasePlayBackWrap<T> mBaseWrap; // 播放器的封装
    protected boolean isShowSmallPlay = true; // 是否显示播放

    /**
     * Parallel arrays: speedValues[i] pairs with speedLabels[i], so both must keep the same length
     * and order; index 3 holds 1.0 and the constructor relies on that.
     */
    private float speedValues[] = {2.0f, 1.5f, 1.25f, 1f, 0.75f, 0.5f};
    private String speedLabels[] = {"2.0X", "1.5X", "1.25X", "1.0X", "0.75X", "0.5X"};
    protected List<SpeedItem> mSpeedList = new ArrayList<>();
    private PlayerSpeedAdapter speedAdapter;
    protected float mStartSpeed = 1.0f;   // 初始化速度
    protected boolean mIsSeekBarTracking = false; // 进度条开始滑动
    protected boolean mIsPlayUrlChanged = false; // 播放连接变化  会重新播放一次 mPlayUrl
    /**
     * Whether the UI shows the playing state; the play button flips it before telling the wrapper
     * to start or pause.
     */
    protected boolean mPlayStateUI = true;

    /**
     * Builds one SpeedItem per array index, so mSpeedList holds six items from 2.0X down to 0.5X.
     */
    public FragmentBaseVideoPlayBack() {
        SpeedItem speedItem;
        for (int i = 0; i < speedValues.length; i++) {
            speedItem = new SpeedItem();
            speedItem.t = speedLabels[i];
            speedItem.v = speedValues[i];
            mSpeedList.add(speedItem);
        }
        // Index 3 is the 1.0 entry; reordering the arrays means changing this index too.
        mSpeedList.get(3).is_select = 1; //  默认 1.0X
    }

    /**
     * Runs on each position update. When retry view mode is on and the millisecond position
     * reaches mRetryViewTime times 1000, it pauses and notifies the listener; with mRetryViewTime
     * 30 the pause fires at 30000 ms or later.
     */
    private void checkRetryTimeout() {
        if (!mIsRetryViewMode) {
            return;
        }
        if (mCurrentPosition >= mRetryViewTime * 1000) {
            // 设置暂停  例如 大屏的阻挡的时间点
            switchPlayStateUi(false);
            mBaseWrap.playerPause();
            // Cleared so onStart does not resume playback that was stopped at this point.
            mIsPlayingOnStop = false;
            if (mEventListener != null) {
                mEventListener.onRetryFinish();
            }
        }
    }

    abstract protected BasePlayBackWrap getPlayBackWrap();

    /**
     * Both labels come from millisecond values: the bar progress becomes the current time, and the
     * wrapper duration becomes the total.
     */
    public void onProgressChanged(SeekBar progressView, int progress) {
        String currentTime = PlayTimeUtil.converLongTimeToStr(mBaseWrap.getDuration());
        setProgressLabel(PlayTimeUtil.converLongTimeToStr(progress), currentTime);
    }

    public void playSeekTo(long seekPosition) {
        mBaseWrap.playerSeek(seekPosition);
    }

    /**
     * Seeks to the bar progress, which uses the same millisecond scale as the max set from the
     * duration in onPrepared.
     */
    public void onStopTrackingTouch(SeekBar progressView) {
        int position = progressView.getProgress();
        mBaseWrap.playerSeek(position);
    }

    @Override
    protected void buildContentView(View parentView, Bundle savedInstanceState) {
        // The wrapper must exist before the listener is attached and before initAndStartPlay; most
        // later methods use mBaseWrap without a null check.
        mBaseWrap = getPlayBackWrap();
        mBaseWrap.setmEventListener(new PlayerInnerEvent(){

            @Override
            public void onPrepared() {
                long duration = mBaseWrap.getDuration();
                KLog.i(BaseFragment.TAG, "duration:" + duration);
                // 获取视频时长,这个方法必须在准备之后才有用
                // 准备回调
                if(!isAdded()) {
                    return;
                }
                // Duration is cast to int for the SeekBar max; position updates use the same
                // millisecond scale.
                setSeekbarMax((int)duration);
                hidePlayControlDelay();
                if(mEventListener != null) {
                    mEventListener.onPlayPrepared();
                }
            }

            @Override
            public void onPlayPositionChanged(int msec) {
                // Position is stored before the isAdded check, so it stays current even while the
                // fragment is detached.
                mCurrentPosition = msec;
                if (!isAdded()) {
                    return;
                }
                setSeekbarCurrentPosition(msec);
                checkRetryTimeout();
                if (mEventListener != null) {
                    mEventListener.onPlayPositionChange(mCurrentPosition);
                }
            }

            @Override
            public void onPlayerError(String code, String msg) {
                // A null code or message is replaced with empty text before logging.
                if (code == null ) {
                    code = "";
                }
                if (msg == null ) {
                    msg = "";
                }
                KLog.i(BaseFragment.TAG, String.format("code:%s,msg:%s", code, msg));
                // The toast appears only when the fragment is visible and in the foreground;
                // otherwise the error is only logged.
                if (isVisible() && isForeground()) {
                    showBlankToast("播放错误");
                }
            }

            @Override
            public void onPlayerRealPlay() {
            }

            @Override
            public void onPlayerPause() {
                if(!isAdded()) {
                    return;
                }
                hidePlayControlDelay();
            }

            @Override
            public void onCompletion() {
                // Rewinds the player even if the fragment is detached; only the icon update needs
                // the fragment attached.
                mBaseWrap.playerSeek(0);
                if (!isAdded()) {
                    return;
                }
                switchPlayStateUi(false);
            }

            @Override
            public void onRestart() {
                // 重新播放
                if(!isAdded()) {
                    return;
                }
                // Restart shows the playing icon and resets the bar and labels to zero through
                // restoreState.
                switchPlayStateUi(true);
                restoreState();
            }

            @Override
            public void onVidioSize(int width, int height) {
                if (mEventListener != null) {
                    mEventListener.onGetVideoSize(width, height);
                }
            }
        });
        // Starts playback before the control listeners below are wired.
        mBaseWrap.initAndStartPlay();

        tvTips.setText(mTips);

        ivPlay.setVisibility(isShowSmallPlay ? View.VISIBLE : View.GONE);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The UI flag is flipped first, and its new value decides between start and
                    // pause, so icon and player follow the same flag.
                    switchPlayStateUi(!mPlayStateUI);
                    if (mPlayStateUI) {
                        mBaseWrap.playerStart();
                    } else {
                        mBaseWrap.playerPause();
                    }
                } catch (Exception e) {
                    // 避免这里异常  导致崩溃
                    e.printStackTrace();
                }
            }
        });
        skPlayTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FragmentBaseVideoPlayBack.this.onProgressChanged(seekBar, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekBarTracking = true; // 避免播放时间变化 更新了进度条ui，影响操作
                cancelHide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks first, then schedules the controls to hide, then clears the flag so
                // position updates move the bar again.
                FragmentBaseVideoPlayBack.this.onStopTrackingTouch(seekBar);
                hidePlayControlDelay();
                mIsSeekBarTracking = false;
            }
        });

        GlideImageUtils.loadImageNoOption(getContext(), ivSpeedTips, R.drawable.ic_quick_speed);

        updateStartSpeedText();


        tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speed list does nothing until the player is available.
                if(!mBaseWrap.checkPlayerAvailable()) {
                    return;
                }
                if (lvSpeed.getVisibility() == View.VISIBLE) {
                    hideSpeedSelect(lvSpeed);
                } else {
                    SuccessOperateListener<SpeedItem> listener = new SuccessOperateListener<SpeedItem>() {

                        @Override
                        public void onSuccess(SpeedItem data) {
                            mRecordSpeed = data.v;
                            // Speed 1.0 shows the generic label 倍数 instead of 1.0X.
                            tvSpeed.setText(mRecordSpeed == 1f ? "倍数" : data.t);
                            // A playing player changes speed at once; otherwise the value is
                            // stored as the start speed for the next playback.
                            if (mBaseWrap.isPlaying()) {
                                mBaseWrap.playerSpeed(data.v);
                            }
                            else {
                                mBaseWrap.setmStartSpeed(data.v);
                            }
                        }
                    };
                    showSpeedSelect(lvSpeed, listener);
                }
            }
        });
        updateFullScreen(ivFullScreen);
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onChangeScreenOritenstion();
                }
            }
        });

        ivSmallVideo.setVisibility(isSupportSmallVideo ? View.VISIBLE : View.GONE);
        ivSmallVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onSmallVideo();
                }
            }
        });

        initPlayControlListeners();
    }

    /**
     * Sets the speed label from the selected item in mSpeedList, showing 倍数 for 1.0; if no item is
     * selected the label keeps its current text.
     */
    protected void updateStartSpeedText() {
        String speed;
        for (int i = 0; i < mSpeedList.size(); i++) {
            SpeedItem data = mSpeedList.get(i);
            if (data.isSelect()) {
                speed = data.v == 1f ? "倍数" : data.t;
                tvSpeed.setText(speed);
            }
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_v_playback_base;
    }


    protected void hideSpeedSelect(ListView lvSpeed) {
        lvSpeed.setVisibility(View.GONE);
    }


    /**
     * Shows the list and caps its height at the space above the control bar: six items of 35dp
     * each are compared with container height minus control height, and the smaller value is used.
     */
    protected void showSpeedSelect(ListView lvSpeed, SuccessOperateListener<SpeedItem> listener) {
        lvSpeed.setVisibility(View.VISIBLE);
        int containHeight = vgPlayContainer.getHeight() - vgPlayControl.getHeight();
        int tempItemHeight = ScreenUtils.dip2px(getContext(), 35);
        int listHeight = tempItemHeight * (mSpeedList != null ? mSpeedList.size() : 0);
        ViewGroup.LayoutParams layoutParams = lvSpeed.getLayoutParams();
        layoutParams.height = containHeight > listHeight ? listHeight : containHeight;
        // The adapter and its item click handler are created on the first open only and reused on
        // later opens.
        if (speedAdapter == null) {
            speedAdapter = new PlayerSpeedAdapter(mContext, mSpeedList);
            speedAdapter.setOnItemClickListener(new BaseHolderAdapter.BaseOnItemClickListener<SpeedItem>() {
                @Override
                public void onItemClick(View view, int position, SpeedItem data) {
                    // Clears every selection before marking the tapped item, so exactly one item
                    // stays selected.
                    for (SpeedItem speedItem : mSpeedList) {
                        speedItem.is_select = 0;
                    }
                    data.is_select = 1;
                    listener.onSuccess(data);
                    speedAdapter.notifyDataSetChanged();
                    hideSpeedSelect(lvSpeed);
                }
            });
            lvSpeed.setAdapter(speedAdapter);
        }
    }


    private void initPlayControlListeners() {
        initControlAnimalHelper(vgPlayControl);
        // Unless controls are disabled, any touch shows the control bar and closes the speed list.
        vgPlayContainer.setmTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsDisEnableControlView) {
                    return false;
                }
                mAnimalPlayControlHelper.toVisible();
                onVideoControlShow();
                // On finger release the controls are scheduled to hide; if a long press had
                // switched to fast mode, speed returns to mRecordSpeed and the tip icon hides.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePlayControlDelay();
                    if (mIsQuickSpeedMode) {
                        mBaseWrap.playerSpeed(mRecordSpeed);
                        ivSpeedTips.setVisibility(View.GONE);
                        mIsQuickSpeedMode = false;
                    }
                }
                hideSpeedSelect(lvSpeed);
                return false;
            }
        });

        vgPlayContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KLog.i("");
                // Fast mode starts only while playing; it sets speed 3.0, which is not in the
                // list, and the tip stays shown until release.
                if (!mBaseWrap.isPlaying()) {
                    return false;
                }

                ivSpeedTips.setVisibility(View.VISIBLE);

                mBaseWrap.playerSpeed(3.0f);
                mIsQuickSpeedMode = true;
                return false;
            }
        });
    }


    public void setmStartPosition(int mStartPosition) {
        this.mStartPosition = mStartPosition;
    }

    /**
     * Sets both start and recorded speed and selects the matching list item by exact float
     * comparison; a value not in speedValues leaves no item selected.
     */
    public void setmStartSpeed(float mStartSpeed) {
        this.mStartSpeed = mStartSpeed;
        this.mRecordSpeed = mStartSpeed;
        for (int i = 0; i < mSpeedList.size(); i++) {
            SpeedItem speedItem = mSpeedList.get(i);
            if (speedItem.v == mStartSpeed) {
                speedItem.is_select = 1;
            }
            else {
                speedItem.is_select = 0;
            }
        }
    }

    public void setShowSmallPlay(boolean showSmallPlay) {
        isShowSmallPlay = showSmallPlay;
    }

    /**
     * true shows the pause icon, since the button then pauses.
     */
    public void setPlayIcon(boolean isPlaying) {
        ivPlay.setImageResource(isPlaying ? R.drawable.ic_video_pause : R.drawable.ic_video_play);
    }

    protected void switchPlayStateUi(boolean playStateUI) {
        mPlayStateUI = playStateUI;
        setPlayIcon(mPlayStateUI);
        if (mEventListener != null) {
            mEventListener.onPlayStateChange(mPlayStateUI);
        }
    }

    public void setProgressLabel(String currentTime, String totalTime) {
        tvPlayTime.setText(currentTime);
        tvTotalTime.setText(totalTime);
    }

    /**
     * Ignored while the user drags the bar, so playback updates do not fight the drag.
     */
    public void setSeekbarCurrentPosition(int currentPosition) {
        if (mIsSeekBarTracking) {
            return;
        }
        skPlayTime.setProgress(currentPosition);
    }

    public void setSeekbarMax(int max) {
        skPlayTime.setMax(max);
    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected void updateTips() {
        super.updateTips();
        // tvTips may be null when this runs before binding or after unbind.
        if (tvTips != null) {
            tvTips.setText(mTips);
        }
    }

    @Override
    public boolean isPlaying() {
        return mBaseWrap != null && mBaseWrap.isPlaying();
    }

    @Override
    public boolean isPlayingOnStop() {
        return mIsPlayingOnStop;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is resumed on the first start; later starts resume only if onStop recorded that
        // playback was running.
        if (isFirstEnter()) {
            return;
        }
        // 回到前台时恢复进入后台前的播放
        if (mIsPlayingOnStop) {
            mBaseWrap.playerStart();
            mIsPlayingOnStop = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resume is recorded only when visible and playing or still initialising; the player is
        // paused either way.
        mIsPlayingOnStop = isVisible() && (mBaseWrap.isPlaying() || mBaseWrap.isIniting());
        mBaseWrap.playerPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaseWrap.playerDestory();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreen(ivFullScreen);
    }

    public void setmPlayUrl(T mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }

    @Override
    public void refreshExistedFragment(Map<String, String> params) {
        super.refreshExistedFragment(params);
        // A changed source reloads the wrapper with the stored start position, speed and source.
        // Otherwise the call is skipped while initialising, re-initialises an unavailable player,
        // or seeks to mStartPosition and starts.
        if (mIsPlayUrlChanged) {
            mBaseWrap.setmStartPosition(mStartPosition);
            mBaseWrap.setmStartSpeed(mStartSpeed);
            updateStartSpeedText();
            mBaseWrap.setmPlayUrl(mPlayUrl);
            mBaseWrap.initAndStartPlay();

            // Reset so the next refresh without a new source only seeks and resumes.
            mIsPlayUrlChanged = false;
        }
        else {
            if (mBaseWrap.isIniting()) {
                return;
            }
            if (!mBaseWrap.checkPlayerAvailable()) {
                mBaseWrap.initAndStartPlay();
                return;
            }
            mBaseWrap.playerSeek(mStartPosition);
            mBaseWrap.playerStart();
        }
    }

    @Override
    public void onExitFragment() {
        super.onExitFragment();
        mBaseWrap.playerPause();
    }

    /**
     * Resets the bar and both labels to zero time.
     */
    public void restoreState() {
        setSeekbarCurrentPosition(0);
        setProgressLabel("00:00:00", "00:00:00");
    }

    /**
     * Routes through the play button's click handler, so flag, icon and player stay in step.
     */
    public void switchPlay() {
        ivPlay.performClick();
    }

    @Override
    public void disableFullScreen() {
        ivFullScreen.setVisibility(View.GONE);
    }
}
