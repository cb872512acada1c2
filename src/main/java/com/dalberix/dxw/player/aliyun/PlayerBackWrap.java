/*
 * Drives an AliyunRenderView for on-demand playback from a URL. initAndStartPlay stops any current
 * playback, registers one BackPlayerListener for every player callback and prepares with auto-play
 * on. The listener stores each reported state in playerState, which the query methods and
 * checkPlayerAvailable read. It also forwards errors, positions, video size and completion to
 * mEventListener. A start position and speed set before playback are applied once, on the first
 * report of state 3, and then cleared.
 */
package com.dalberix.dxw.player.aliyun;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.dalberix.dxw.player.wrap.BasePlayBackWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.socks.library.KLog;

public class PlayerBackWrap extends BasePlayBackWrap<String> {
    private AliyunRenderView renderView;
    // player state as reported by onStateChanged, -1 before any report
    private int playerState = -1;
    /**
     * Holds the speed last applied through playerSpeed and is what getmCurrentSpeed returns; it
     * starts at 1.0.
     */
    private float speed = 1.0f;
    private boolean surfaceView = true; // true surface view,false texture view

    public PlayerBackWrap(AliyunRenderView renderView) {
        this.renderView = renderView;
    }

    /**
     * The old playback is stopped and listeners hear onRestart before the new source is set;
     * playerStop turns auto-play off, so it is turned back on below. The surface type must be set
     * before the data source and prepare. Any exception is printed and dropped, which leaves no
     * prepared callback.
     */
    private void prepareSource() {
        try {
            playerStop();
            if (mEventListener != null) {
                mEventListener.onRestart();
            }
            renderView.setSurfaceType(surfaceView ? AliyunRenderView.SurfaceType.SURFACE_VIEW : AliyunRenderView.SurfaceType.TEXTURE_VIEW);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(this.mPlayUrl);
            renderView.setDataSource(urlSource);

            BackPlayerListener listener = new BackPlayerListener();
            renderView.setOnPreparedListener(listener);
            renderView.setOnInfoListener(listener);
            renderView.setOnErrorListener(listener);
            renderView.setOnStateChangedListener(listener);
            renderView.setOnCompletionListener(listener);
            renderView.setOnVideoSizeChangedListener(listener);
            renderView.setKeepScreenOn(true);
            renderView.setAutoPlay(true);
            renderView.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkPlayerAvailable() {
        // Every control method checks this first; only state 7 turns calls into no-ops, and the
        // initial -1 counts as available.
        return playerState != 7;
    }

    @Override
    public long getDuration() {
        // The value comes straight from the render view, in the unit that view reports.
        return renderView.getDuration();
    }

    @Override
    public float getmCurrentSpeed() {
        return speed;
    }

    @Override
    public void initAndStartPlay() {
        prepareSource();
    }

    @Override
    public boolean isIniting() {
        return playerState == 1;
    }

    @Override
    public boolean isPlayFinished() {
        return playerState == 6;
    }

    @Override
    public boolean isPlaying() {
        return playerState == 3;
    }


    @Override
    public void playerDestory() {
        try {
            renderView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerPause() {
        try {
            if (!checkPlayerAvailable()) {
                return;
            }
            renderView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerSeek(long ms) {
        try {
            if (!checkPlayerAvailable()) {
                return;
            }
            renderView.seekTo(ms, IPlayer.SeekMode.Accurate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerSpeed(float speed) {
        // Unlike the other control methods, this one has no try/catch, so an exception from
        // setSpeed reaches the caller and leaves the stored speed unchanged.
        if (!checkPlayerAvailable()) {
            return;
        }
        renderView.setSpeed(speed);
        // The new speed is recorded only after setSpeed returns, so getmCurrentSpeed never reports
        // a speed that was not applied.
        this.speed = speed;
    }

    @Override
    public void playerStart() {
        try {
            if (!checkPlayerAvailable()) {
                return;
            }
            renderView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playerStop() {
        try {
            if (!checkPlayerAvailable()) {
                return;
            }
            // Auto-play is disabled before stopping, so the stopped source does not start again by
            // itself.
            renderView.setAutoPlay(false);
            renderView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        renderView.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        renderView.setLoop(loop);
    }

    public void setSurfaceType(boolean surfaceView) {
        // prepareSource is the only reader, so a new value takes effect on the next
        // initAndStartPlay.
        this.surfaceView = surfaceView;
    }

    private class BackPlayerListener implements IPlayer.OnPreparedListener,
            IPlayer.OnCompletionListener, IPlayer.OnErrorListener,
            IPlayer.OnInfoListener, IPlayer.OnStateChangedListener,
            IPlayer.OnVideoSizeChangedListener {

        @Override
        public void onCompletion() {
            // This only logs; listeners are told about completion from state 6 in onStateChanged.
            KLog.i("PlayerBackWrap", "");
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            if (mEventListener != null) {
                // The error code enum is passed as its toString form.
                mEventListener.onPlayerError(errorInfo.getCode().toString(), errorInfo.getMsg());
            }
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                // The extra value is narrowed to int before it is forwarded as the second count.
                int sec = (int) infoBean.getExtraValue();
                if (mEventListener != null) {
                    mEventListener.onPlayPositionChanged(sec);
                }
            }
        }

        @Override
        public void onPrepared() {
            KLog.i("PlayerBackWrap", "");
            if (mEventListener != null) {
                mEventListener.onPrepared();
            }
        }

        @Override
        public void onStateChanged(int state) {
            KLog.i("PlayerBackWrap", "state:" + state);
            // The state is stored before the switch, so the query methods see it even if a
            // listener call below throws.
            playerState = state;
            try {
                switch (playerState) {
                    case 6:
                        if (mEventListener != null) {
                            mEventListener.onCompletion();
                        }
                        break;
                    case 3:
                        if (mEventListener != null) {
                            mEventListener.onPlayerRealPlay();
                        }

                        // For example, with a start position of 30000 and a speed of 1.5, the
                        // player seeks to 30000 ms and then sets 1.5. The fields are then reset to
                        // 0 and -1, so a later return to state 3 after a pause does not seek
                        // again.
                        if (mStartPosition != 0) {
                            playerSeek(mStartPosition);
                            mStartPosition = 0;
                        }

                        // A value of -1 marks that no start speed is pending.
                        if (mStartSpeed != -1) {
                            playerSpeed(mStartSpeed);
                            mStartSpeed = -1;
                        }
                        break;
                    case 4:
                        if (mEventListener != null) {
                            mEventListener.onPlayerPause();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (mEventListener != null) {
                mEventListener.onVidioSize(width, height);
            }
        }
    }
}
