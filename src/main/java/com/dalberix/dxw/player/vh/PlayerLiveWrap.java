/*
 * Wraps a live-stream WatchLive player behind the BaseLiveWrap interface, working from the room
 * details given to setmStartLiveRoomInfo. initAndStartPlay loads webinar info through
 * PelvadorSDK.initWatch. On success, startWatchLive builds a WatchLive in the container layout and
 * starts it; on failure the event listener gets an error message. While the load runs, pause and
 * destroy requests are only recorded in pending flags and applied once the player is built, and a
 * start request cancels a queued pause. Player callbacks become PlayerInnerLiveEvent calls, and
 * the first START state applies a queued starting definition.
 */
package com.dalberix.dxw.player.vh;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.bean.VideoSizeBean;
import com.dalberix.dxw.player.interfaces.PlayerInnerLiveEvent;
import com.dalberix.dxw.player.wrap.BaseLiveWrap;
import com.socks.library.KLog;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.Random;

/**
 * Description: Live
 */
public class PlayerLiveWrap extends BaseLiveWrap{
    private PlayerInnerLiveEvent eventListener;
    private Context context;
    private RelativeLayout containerLayout;
    private WatchLive watchLive;
    /**
     * Set true only when webinar info loads and set back to false on a load error; it is not
     * cleared by destoryPlayer.
     */
    private boolean initSuccess = false;
    private LiveRoomInfo startLiveRoomInfo;
    /**
     * Definition to switch to once playback first reaches START; it is emptied after use so later
     * START states keep the current definition.
     */
    public String mStartDpi;
    /**
     * True from initAndStartPlay until either load callback runs; while true, start, pause and
     * destroy only change the pending flags.
     */
    private boolean initing = false;
    /**
     * 延迟操作
     */
    private boolean pendingPause, pendingDestroy;


    public PlayerLiveWrap(Context context, RelativeLayout containerLayout) {
        this.context = context;
        this.containerLayout = containerLayout;
    }

    /**
     * Returns false when nothing is queued, so the caller goes on to start the player. A queued
     * destroy releases the player that was just built, while a queued pause alone leaves it built
     * but not started. Both flags are cleared either way.
     */
    private boolean applyPendingState() {
        if (!(pendingPause || pendingDestroy)) return false;
        if (pendingDestroy) {
            destoryPlayer();
        }
        pendingPause = pendingDestroy = false;
        return true;
    }

    private void startWatchLive(WebinarInfo info) {
        try {
            // Each build gets fresh player and message callbacks. An exception during build or
            // start is only printed, which can leave watchLive null or not started.
            WatchLive.Builder builder = new WatchLive.Builder().context(context.getApplicationContext())
                    .containerLayout(containerLayout).bufferDelay(6)
                    .callback(new PlayerListener()).messageCallback(new MessageCallback())
                    .connectTimeoutMils(5000);
            watchLive = builder.build();
            watchLive.setWebinarInfo(info);
            // Checked after the webinar info is attached and before start, so a pause or destroy
            // requested during loading keeps playback from beginning.
            if(applyPendingState()) return;
            watchLive.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPlayer() {
        try {
            KLog.i(this.toString());
            // No player exists yet during loading, so start only cancels a queued pause; playback
            // then begins when the build completes.
            if(isIniting()){
                pendingPause = false;
                return;
            }
            if (!checkPlayerAvailable()) return;
            watchLive.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pausePlayer() {
        try {
            KLog.i(this.toString());
            if(isIniting()){
                pendingPause = true;
                return;
            }
            if (!checkPlayerAvailable()) return;
            if(!isPlaying()) {
                KLog.i("is not playing");
                return;
            }
            // The stop runs on a new thread. The player is captured so that the thread locks the
            // same object as destoryPlayer, and the identity check skips the stop if watchLive was
            // destroyed (set to null) or replaced before the thread ran.
            final WatchLive player = watchLive;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        synchronized (player) {
                            if (watchLive == player) player.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destoryPlayer() {
        try {
            // Queued destroy is applied right after the player is built, or when loading fails.
            if(isIniting()){
                pendingDestroy = true;
                return;
            }
            if (watchLive != null) {
                WatchLive player = watchLive;
                synchronized (player) {
                    player.stop();
                    player.destroy();
                    watchLive = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkPlayerAvailable() {
        return watchLive != null && watchLive.isAvaliable();
    }

    @Override
    public void setmEventListener(PlayerInnerLiveEvent eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Message-server callbacks are only logged with an empty message, and nothing is forwarded to
     * the event listener.
     */
    class MessageCallback implements MessageServer.Callback {
        @Override
        public void onConnectFailed() {
            KLog.i("PlayerLiveWrap", "");
        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            KLog.i("PlayerLiveWrap", "");
        }

        @Override
        public void onMsgServerClosed() {
            KLog.i("PlayerLiveWrap", "");
        }

        @Override
        public void onMsgServerConnected() {
            KLog.i("PlayerLiveWrap", "");
        }
    }

    class PlayerListener implements VHPlayerListener {

        @Override
        public void onError(int errorCode, int innerCode, String msg) {
            // Error codes and the SDK text go only to the log; the listener always receives the
            // same fixed message.
            KLog.i("PlayerLiveWrap", msg);
            if (eventListener != null) {
                eventListener.onError("播放错误");
            }
        }

        @Override
        public void onEvent(int event, String msg) {
            KLog.i("PlayerLiveWrap", msg);
            // Event codes not listed here are only logged.
            switch (event) {
                case -261: //清晰度

                    if (eventListener != null) {
                        eventListener.onDpi(msg);
                    }
                    break;

                case -265: //视频尺寸变化
                    // An empty size payload is ignored. Otherwise the text is parsed as JSON into
                    // VideoSizeBean, and a null parse result is dropped.
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    KLog.i("PlayerLiveWrap", msg);
                    if (eventListener != null) {
                        VideoSizeBean videoSizeBean = GsonHelper.getGson().fromJson(msg, VideoSizeBean.class);
                        if (videoSizeBean != null) {
                            eventListener.onVidioSize(videoSizeBean.width, videoSizeBean.height);
                        }
                    }
                    break;
                case -272: //流直播
                    if (eventListener != null) {
                        eventListener.onStreamStart();
                    }
                    break;
            }
        }

        @Override
        public void onStateChanged(Constants.State state) {
            KLog.i("PlayerLiveWrap", state.toString());
            switch (state) {

                case START: //正在播放
                    if (eventListener != null) {
                        eventListener.onRealPlay();
                    }
                    // The starting definition waits for START because setDpi does nothing until
                    // checkPlayerAvailable passes.
                    if (!TextUtils.isEmpty(mStartDpi)) {
                        setDpi(mStartDpi);
                        mStartDpi = "";
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setScaleCenter() {
        try {
            if (!checkPlayerAvailable()) return;
            watchLive.setScaleType(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mute() {
        try {
            if (!checkPlayerAvailable()) return;
            watchLive.mute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInitSuccess() {
        return initSuccess;
    }

    public void setmStartDpi(String mStartDpi) {
        this.mStartDpi = mStartDpi;
    }

    @Override
    public String getDpi() {
        // Returns an empty string both when no player is available and when the SDK call throws.
        if(!checkPlayerAvailable()) return "";
        try {
            return watchLive.getDefinition();
        } catch (Exception e) {
            return "";
        }
    }

    public LiveRoomInfo getmStartLiveRoomInfo() {
        return startLiveRoomInfo;
    }

    public void setmStartLiveRoomInfo(LiveRoomInfo mStartLiveRoomInfo) {
        this.startLiveRoomInfo = mStartLiveRoomInfo;
    }

    @Override
    public void setDpi(String dpi) {
        if(!checkPlayerAvailable()) return;
        try {
            watchLive.setDefinition(dpi);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isPlaying() {
        return watchLive != null && watchLive.isPlaying();
    }

    @Override
    public boolean isIniting() {
        return initing;
    }

    @Override
    public void initAndStartPlay() {
        // Without room info nothing happens and initing stays false.
        if(startLiveRoomInfo == null ) return;
        initing = true;
        // Clears flags left from an earlier load so a stale pause or destroy does not act on the
        // new player.
        pendingPause = pendingDestroy = false;
        String nickname = startLiveRoomInfo.nickname;
        String email = startLiveRoomInfo.email;
        if(TextUtils.isEmpty(nickname)) {
            nickname = "匿名用户";
        }
        if(TextUtils.isEmpty(email)) {
            Random random = new Random();
            // nextInt(10000) + 10000 ranges over 10000 to 19999. For example, 12345 gives the
            // local part "1111112345" on the fixed domain.
            int randomSuffix = random.nextInt(10000) + 10000;
            email = "11111" + randomSuffix + "@qq.com";
        }
        PelvadorSDK.initWatch(startLiveRoomInfo.vhLiveId, email, nickname, startLiveRoomInfo.checkVhK, startLiveRoomInfo.status,
                new WebinarInfoDataSource.LoadWebinarInfoCallback() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        KLog.i("PlayerLiveWrap", errorMsg);
                        initSuccess = false;
                        initing = false;
                        // A destroy queued during a failed load runs now that initing is false. No
                        // player was built by this load, so it only releases one left in watchLive
                        // from an earlier build.
                        if (pendingDestroy) {
                            pendingDestroy = false;
                            destoryPlayer();
                        }
                        errorMsg = "播放错误:"+(errorMsg == null ? "":errorMsg);
                        if(eventListener != null) {
                            eventListener.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onWebinarInfoLoaded(String roomId, WebinarInfo webinarInfo) {
                        KLog.i("PlayerLiveWrap", roomId);
                        initSuccess = true;
                        // initing must be false before startWatchLive, or a queued destroy applied
                        // there would call destoryPlayer and just be queued again.
                        initing = false;

                        startWatchLive(webinarInfo);
                    }
                });
    }
}
