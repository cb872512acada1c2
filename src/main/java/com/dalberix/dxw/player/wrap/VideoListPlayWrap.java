/*
 * Wraps an inflated layout around a ListPlayerWrap that plays the currently selected VideoItem in
 * a list. The TextureView forwards its surface callbacks to the player, and touches or clicks show
 * the control overlay, which a Handler hides 5 seconds later. Boolean flags track playing,
 * prepared and pause-before-prepare states: startPlay picks the item, and onPrepared sets the seek
 * bar length, seeks to the saved position and starts unless a pause was asked for first. The mute
 * choice lives in a static flag shared by all instances and is applied again on every play state
 * change.
 */
package com.dalberix.dxw.player.wrap;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberix.dxw.R;
import com.dalberix.dxw.community.live.utils.PlayTimeUtil;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.dxw.player.interfaces.SimplePlayerInnerEventAdapter;
import com.dalberix.library.utils.ScreenUtils;
import com.dalberix.library.widget.DxwFrameLayout;
import com.socks.library.KLog;

public class  VideoListPlayWrap {
    /**
     * Needed by setControlMargin to turn 32dp into pixels.
     */
    private Context context;

    /**
     * These three views are null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.iv_mute)
    ImageView ivMute;
    @BindView(R.id.vg_play_control)
    DxwFrameLayout vgPlayerControl;
    @BindView(R.id.tv_suface)
    TextureView tvSurface;

    private View rootView;
    private VideoItem currentVideo; //当前选中video的信息， 每次开始都会同步
    private PlayerControlWrap playerControl; //播放控制按钮组
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * object; the hide-controls runnable runs through it.
     */
    private Handler handler = new Handler();
    protected boolean mIsStatePlay = false;           //是否正在播放，默认false
    protected boolean mIsSeekBarTracking = false;     //是否正在拖动进度条
    protected boolean mIsStopOnPlaying = false;       //暂停时是否正在播放
    /**
     * Set by setPlayState(false) before onPrepared arrives; onPrepared then seeks but does not
     * call start.
     */
    protected boolean mWaitToPause = false;           //准备完成之前，是否不播放
    protected boolean mIsPrepared = false;            //是否准备完成

    private ListPlayerWrap listPlayer;

    /**
     * Gives the mute icon a 32dp bottom margin while the controls are shown and 0 once they are
     * hidden, but only when its layout params support margins.
     */
    private void setControlMargin(boolean addMargin) {
        if (ivMute.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)ivMute.getLayoutParams()).bottomMargin =
                    addMargin ? ScreenUtils.dip2px(context, 32) : 0;
        }
    }

    public boolean isStatePlay() {
        return mIsStatePlay;
    }

    public View getView() {
        return rootView;
    }

    public VideoListPlayWrap(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.layout_video_list_player, null);
        // Binding must come before the listener setup below, which uses the bound views.
        ButterKnife.bind(this, rootView);

        ivMute.setOnClickListener(new MuteClickListener());
        // Returning false leaves the event unconsumed, so child views still get it: a press shows
        // the controls and a release schedules their hiding.
        vgPlayerControl.setmAllTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showControlView();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    delayHideControlView();
                }
                return false;
            }
        });

        playerControl = new PlayerControlWrap(vgPlayerControl);
        playerControl.setListener(new PlayClickListener(), new SeekBarListener());

        // The surface listener set below forwards to this player, so it is created before that
        // listener.
        listPlayer = new ListPlayerWrap(context);
        listPlayer.setmEventListener(new PlayerInnerEventListener());
        tvSurface.setOnClickListener(new View.OnClickListener() {
            //播放区域点击
            @Override
            public void onClick(View view) {
                showControlView();
                delayHideControlView();
            }
        });
        tvSurface.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                listPlayer.onSurfaceTextureAvailable(surfaceTexture, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                listPlayer.onSurfaceTextureSizeChanged(surfaceTexture, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The player decides the return value, which tells the TextureView whether it may
                // release the SurfaceTexture.
                return listPlayer.onSurfaceTextureDestroyed(surfaceTexture);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    private Runnable hideControlRunnable = new Runnable() {
        @Override
        public void run() {
            hideControlView();
        }
    };

    //5秒后隐藏控制区
    public void delayHideControlView() {
        // Each call queues another hide; showControlView removes all pending ones.
        handler.postDelayed(hideControlRunnable, 5000);
    }

    public boolean add(VideoItem item) {
        KLog.i("");
        // The same describe() string is passed to listPlayer.start in startPlay, so add and
        // startPlay both identify the item by its toString.
        final String data_source = describe(item);
        return listPlayer.add(item.url, data_source);
    }

    public void clear() {
        KLog.i("");
        // Leaving currentVideo null makes checkAvalible false, so play/pause calls and player
        // events are ignored until the next startPlay.
        currentVideo = null;
        mIsStatePlay = false;
        mWaitToPause = false;
        mIsPrepared = false;

        listPlayer.clear();
    }

    private class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            KLog.i("");
            // autoMute is true here, so starting from the play button unmutes.
            setPlayState(!mIsStatePlay, true);
        }
    }

    //播放状态，true播放，false暂停
    public void setPlayState(boolean toPlayState, boolean autoMute) {
        KLog.i("" + toPlayState);
        // Does nothing while no video is selected.
        if (!checkAvalible()) {
            return;
        }
        mIsStatePlay = toPlayState;
        playerControl.setPlayIcon(mIsStatePlay);
        if (mIsStatePlay) {
            mWaitToPause = false;
            listPlayer.start();
            handler.postDelayed(hideControlRunnable, 5000);
        } else {
            // Before preparation the player is not paused directly; the flag makes onPrepared skip
            // start instead.
            if (!mIsPrepared) {
                mWaitToPause = true;
            } else {
                listPlayer.pause();
            }
            // A paused view keeps its controls shown, so any pending hide is cancelled.
            handler.removeCallbacks(hideControlRunnable);
            showControlView();
        }

        // For example, setPlayState(true, true) calls applyMute(false), which unmutes and stores
        // false as the shared default; any other call re-applies the stored default unchanged.
        if (mIsStatePlay && autoMute) {
            applyMute(false);
        } else {
            applyMute(getMuteDefault());
        }
    }

    //显示控制布局
    public void showControlView() {
        // Cancels pending hides so a scheduled one cannot hide the controls just shown.
        handler.removeCallbacks(hideControlRunnable);
        playerControl.showView();
        setControlMargin(true);
    }

    //隐藏控制布局
    public void hideControlView() {
        playerControl.hideView();
        setControlMargin(false);
    }

    private String describe(VideoItem item) {
        return item.toString();
    }

    public void startPlay(VideoItem videoItem, boolean autoMute) {
        KLog.i("");
        // Compares by reference: the same object resumes without reloading, while a different
        // object resets the prepare flags and starts its source, and onPrepared later seeks to its
        // start_position.
        if (currentVideo == videoItem) {
            setPlayState(true, autoMute);
        } else {
            mIsPrepared = false;
            mWaitToPause = false;
            currentVideo = videoItem;
            listPlayer.start(describe(videoItem));
            setPlayState(true, autoMute);
        }
    }

    public boolean checkAvalible() {
        if (currentVideo == null) {
            return false;
        }
        return true;
    }

    public void destory() {
        KLog.i("");
        listPlayer.destory();
    }

    public void pausePlayIf() {
        if (!checkAvalible()) {
            return;
        }
        //记录暂停前是否在播放
        mIsStopOnPlaying = mIsStatePlay;
        setPlayState(false, false);
    }

    public void startPlayIf() {
        KLog.i("");
        if (!checkAvalible()) {
            return;
        }

        // Resumes only if the video was playing at the last pausePlayIf, and clears the flag so a
        // second call does nothing.
        if (mIsStopOnPlaying) {
            setPlayState(true, false);
            mIsStopOnPlaying = false;
        }
    }

    private class PlayerInnerEventListener extends SimplePlayerInnerEventAdapter {
        @Override
        public void onRestart() {
            //恢复UI状态
            playerControl.restoreState();
        }

        @Override
        public void onPlayerError(String code, String msg) {
            KLog.i(String.format("code:%s,msg:%s", code == null ? "" : code, msg  == null ? "" : msg));
        }

        @Override
        public void onCompletion() {
            // Rewinds to 0 and shows the paused state with its controls.
            listPlayer.seek(0);
            setPlayState(false, false);
        }

        @Override
        public void onPlayPositionChanged(int position) {
            if (!checkAvalible()) {
                return;
            }

            // Saves the position into the item, so preparing it again resumes from here.
            currentVideo.start_position = position;
            //拖动进度条时不更新进度
            if (mIsSeekBarTracking) {
                return;
            }
            //设置播放进度
            playerControl.setSeekbarCurrentPosition(position);
        }

        @Override
        public void onPrepared() {
            if (!checkAvalible()) {
                return;
            }
            mIsPrepared = true;
            //设置总时长
            long duration = listPlayer.getDuration();
            KLog.i("duration:" + duration);
            // The duration is cast to int for the seek bar maximum, and the seek bar positions are
            // then used as player positions in the same unit.
            playerControl.setSeekbarMax((int) duration);
            listPlayer.seek(currentVideo.start_position);
            if (mWaitToPause) {
                return;//等待暂停，不播放
            }
            listPlayer.start();
        }
    }

    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for both user drags and position updates, so the time label follows either.
            String totalDuration = PlayTimeUtil.converLongTimeToStr(listPlayer.getDuration());
            String currentDuration = PlayTimeUtil.converLongTimeToStr(progress);
            playerControl.setProgressLabel(currentDuration, totalDuration);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mIsSeekBarTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mIsSeekBarTracking = false;
            int progress = seekBar.getProgress();
            // Seeks only when the drag ends, not on every progress step.
            listPlayer.seek(progress);
        }
    }

    private class MuteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips the stored default and applies it to player, icon and default together.
            applyMute(!getMuteDefault());
        }
    }



    /**
     * Changes only the icon; the player mute is set through applyMute.
     */
    public void setMuteState(boolean mute) {
        setMuteIcon(mute);
    }

    public void setMuteIcon(boolean mute) {
        ivMute.setImageResource(mute ? R.drawable.ic_mute_off : R.drawable.ic_mute_on);
    }

    //默认为静音
    private static boolean muteDefault = true;
    private static boolean getMuteDefault() {
        return muteDefault;
    }
    private static void setMuteDefault(boolean mute) {
        muteDefault = mute;
    }

    private void applyMute(boolean mute) {
        // Sets player, icon and the shared default together, so the three never drift apart.
        listPlayer.setMute(mute);
        setMuteState(mute);
        setMuteDefault(mute);
    }

}
