/*
 * Drives an AliyunRenderView for a live stream. prepareSource prepares with auto-play off, and
 * onPrepared starts playback explicitly. The initing flag stays true from prepareSource until the
 * first state 3 or an error. Each state report goes into playerState, which isPlaying and
 * checkPlayerAvailable read. This class supports no seeking or speed change, and its dpi methods
 * do nothing.
 */
package com.dalberix.dxw.player.aliyun;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.dalberix.dxw.player.wrap.BaseLiveWrap;
import com.dalberix.fragmework.player.aliyun.AliyunRenderView;
import com.socks.library.KLog;

public class PlayerLiveWrap extends BaseLiveWrap {
    private AliyunRenderView renderView;
    private String playUrl;
    // player state as reported by onStateChanged, -1 before any report
    private int playerState = -1;
    /**
     * The flag starts as true, so isIniting reports true even before initAndStartPlay is called.
     */
    private boolean initing = true;
    /**
     * Set to true on state 3 and back to false on any error.
     */
    private boolean realPlayed = false;

    public PlayerLiveWrap(AliyunRenderView renderView, String playUrl) {
        this.renderView = renderView;
        this.playUrl = playUrl;
    }

    private void prepareSource() {
        try {
            initing = true;
            // Current playback is paused rather than stopped before the source is replaced; no
            // onRestart is sent here.
            playerPause();
            renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);

            UrlSource urlSource = new UrlSource();
            urlSource.setUri(playUrl);
            renderView.setDataSource(urlSource);

            LivePlayerListener listener = new LivePlayerListener();
            renderView.setOnPreparedListener(listener);
            renderView.setOnErrorListener(listener);
            renderView.setOnStateChangedListener(listener);
            renderView.setOnInfoListener(listener);
            renderView.setOnVideoSizeChangedListener(listener);

            renderView.setKeepScreenOn(true);
            // Auto-play stays off; playback begins from onPrepared through playerStart.
            renderView.setAutoPlay(false);
            renderView.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkPlayerAvailable() {
        // Only state 7 makes the pause and start calls no-ops; the initial -1 counts as available.
        return playerState != 7;
    }

    @Override
    public void destoryPlayer() {
        try {
            renderView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getDpi() {
        // This always returns an empty string, and setDpi ignores its argument, so no resolution
        // switching happens here.
        return "";
    }

    @Override
    public void initAndStartPlay() {
        this.prepareSource();
    }

    @Override
    public boolean isInitSuccess() {
        // This returns false whatever the player state is.
        return false;
    }

    @Override
    public boolean isIniting() {
        return initing;
    }

    @Override
    public boolean isPlaying() {
        return playerState == 3;
    }

    @Override
    public void pausePlayer() {
        this.playerPause();
    }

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

    @Override
    public void setDpi(String dpi) {

    }

    @Override
    public void startPlayer() {
        this.playerStart();
    }


    private class LivePlayerListener implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener,
            IPlayer.OnStateChangedListener, IPlayer.OnInfoListener, IPlayer.OnVideoSizeChangedListener {

        @Override
        public void onError(ErrorInfo errorInfo) {
            initing = false;
            realPlayed = false;
            // A null message or extra becomes an empty string. For example, a null msg with extra
            // "e" gives "code:<enum name>,msg:,extra msg:e".
            String msg = errorInfo.getMsg() == null ? "" : errorInfo.getMsg();
            String extra_msg = errorInfo.getExtra() == null ? "" : errorInfo.getExtra();
            String error_msg = String.format("code:%s,msg:%s,extra msg:%s", errorInfo.getCode().name(), msg, extra_msg);
            KLog.i("PlayerLiveWrap", error_msg);
            if (mEventListener != null) {
                mEventListener.onError(error_msg);
            }
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            KLog.i("");
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                int sec = (int) infoBean.getExtraValue();
                KLog.i("pos:" + sec);
                if (mEventListener != null) {
                    mEventListener.onPlayPositionChanged(sec);
                }
            }
        }

        @Override
        public void onPrepared() {
            KLog.i("PlayerLiveWrap", "");
            // Playback starts here because auto-play is off; playerStart does nothing when the
            // state is 7.
            playerStart();
        }

        @Override
        public void onStateChanged(int state) {
            KLog.i("PlayerLiveWrap", "state:" + state);
            playerState = state;
            // Only state 3 changes the flags. onRealPlay fires on every entry into state 3 and
            // runs before initing is cleared, so during that callback isIniting still returns
            // true.
            if (playerState == 3) {
                if (mEventListener != null) {
                    mEventListener.onRealPlay();
                }

                initing = false;
                realPlayed = true;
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
