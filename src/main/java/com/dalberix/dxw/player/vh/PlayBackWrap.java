/*
 * Drives playback of a recorded session through the SDK's WatchPlayback on a given VodPlayerView.
 * initAndStartPlay releases any previous player and posts a task that loads webinar info for the
 * current LiveRoomInfo, then builds a WatchPlayback whose listener starts playback on the ready
 * event. While initing is true, pause and destroy requests are only recorded and are applied on
 * the ready event instead of starting. SDK callbacks compare their room info with mPlayUrl by
 * identity and drop results of a replaced request. A 500 ms timer reports the playing position to
 * mEventListener through handler.
 */
package com.dalberix.dxw.player.vh;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.dxw.player.bean.VideoSizeBean;
import com.dalberix.dxw.player.wrap.BasePlayBackWrap;
import com.socks.library.KLog;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 回放播放器
 */
public class PlayBackWrap extends BasePlayBackWrap<LiveRoomInfo> {
    private VodPlayerView playerView;
    //点播对象
    private WatchPlayback watchPlayback;

    private boolean pausePending, destroyPending;//标记在初始化期间暂停或者销毁过，待准备好播放时执行
    /**
     * Runs every 500 ms from construction until playerDestory cancels it; it only posts work to
     * handler, so position reads happen on the thread whose looper handler was created on.
     */
    private Timer progressTimer;
    private Handler handler = new Handler();
    /**
     * Last speed actually applied by playerSpeed; starts at 1.0 and is what getmCurrentSpeed
     * returns.
     */
    private float speed = 1.0f;
    /**
     * True from restartPlayback until the ready event, an SDK error or a failed build; while true,
     * start, pause and destroy are absorbed or deferred.
     */
    private boolean initing = false;
    private boolean playFinished = false;
    private boolean pendingPrepared;//标记后续需要回调onPrepared

    public PlayBackWrap(VodPlayerView playerView) {
        this.playerView = playerView;
        // 定时器更新进度
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Dropping a still-queued update before posting keeps at most one pending if the
                // handler thread falls behind the ticks.
                handler.removeCallbacks(progressUpdater);
                handler.post(progressUpdater);
            }
        }, 0, 500);
    }


    /**
     * Stops, releases and destroys the player in that order, then clears the field; any exception
     * is printed and swallowed.
     */
    private void releaseWatchPlayback() {
        try {
            KLog.i("");
            if (watchPlayback != null) {
                watchPlayback.stop();
                watchPlayback.releasePlayer();
                watchPlayback.destroy();
                watchPlayback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isPlaying(){
        return watchPlayback != null && watchPlayback.isPlaying();
    }
    @Override
    public boolean isIniting(){
        return initing;
    }

    @Override
    public boolean isPlayFinished() {
        return playFinished;
    }

    @Override
    public void playerStart() {
        try {
            KLog.i("");
            // A start during init cancels an earlier deferred pause, so the ready event goes on to
            // start playback; a deferred destroy stays in place.
            if (isIniting()) {
                pausePending = false;
                return;
            }
            if (!checkPlayerAvailable()) return;
            watchPlayback.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerPause() {
        try {
            KLog.i("");
            // A pause during init is remembered; on the ready event applyPendingState then skips
            // the start.
            if (isIniting()) {
                pausePending = true;
                return;
            }
            if (!checkPlayerAvailable()) return;
            watchPlayback.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerDestory() {
        try {
            // Destroy during init is deferred and carried out once initing has been cleared, by
            // endFailedInit or applyPendingState.
            if (isIniting()) {
                destroyPending = true;
                return;
            }
            releaseWatchPlayback();
            // After this no more position updates are sent; a second destroy skips this block
            // because the field is null.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerSeek(long currentTime) {
        try {
            if(!checkPlayerAvailable()) return;
            watchPlayback.seekTo(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playerSpeed(float currentSpeed) {
        // With no ready player the call is dropped and speed keeps its old value, so
        // getmCurrentSpeed reports only speeds that reached the player.
        if(!checkPlayerAvailable())return;
        watchPlayback.setSpeed(currentSpeed);
        speed = currentSpeed;
    }

    @Override
    public float getmCurrentSpeed() {
        return speed;
    }

    @Override
    public void initAndStartPlay() {
        restartPlayback();
    }

    private void restartPlayback() {
        KLog.i("");
        // Only one RestartTask instance exists, so removing it first leaves a single queued run,
        // which uses the room info stored below.
        handler.removeCallbacks(restartTask);
        initing = true;
        //全局性的标记，虽然暂停和重新播放逻辑是互斥的，因为包含了idle状态不能播放的处理，因此不能互斥
        pausePending = false;
        destroyPending = false;
        //记录start之前一次调用了prepare
        pendingPrepared = true;
        // From here until the new player is built checkPlayerAvailable is false, so seek and speed
        // calls in between are dropped.
        releaseWatchPlayback();
        restartTask.roomInfo = mPlayUrl;
        handler.post(restartTask);
    }
    private RestartTask restartTask = new RestartTask();

    /**
     * Init ended without a playing player; a destroy deferred during it is carried out now.
     */
    private void endFailedInit() {
        initing = false;
        if (destroyPending) {
            destroyPending = false;
            playerDestory();
        }
    }

    private class RestartTask implements Runnable {
        public LiveRoomInfo roomInfo;

        @Override
        public void run() {
            KLog.i("");
            initWatch(roomInfo);
        }
    }

    private void initWatch(LiveRoomInfo roomInfo) {
        KLog.i("");
        if (roomInfo == null) return;
        // Identity, not equality, is compared: if mPlayUrl was replaced after this task was
        // posted, the old task does nothing.
        if (roomInfo != mPlayUrl) return;
        KLog.i("");
        if(mEventListener != null)mEventListener.onRestart();
        // Empty nickname and email are filled in on the room info object itself, so later restarts
        // with it reuse the same values.
        if (TextUtils.isEmpty(roomInfo.nickname)) {
            roomInfo.nickname = "匿名用户";
        }
        if (TextUtils.isEmpty(roomInfo.email)) {
            // The local part is "11111" followed by a number from 10000 to 19999; nextInt
            // returning 2345 gives 1111112345.
            roomInfo.email = "11111" + (new Random().nextInt(10000) + 10000) + "@qq.com";
        }
        PelvadorSDK.initWatch(roomInfo.vhLiveId, roomInfo.email, roomInfo.nickname, roomInfo.checkVhK, 4, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                KLog.i("PlayBackWrap", errorMsg);
                // On error init ends and a deferred destroy is carried out; a deferred pause flag is left as it is.
                if (roomInfo != mPlayUrl) return;
                endFailedInit();
            }

            @Override
            public void onWebinarInfoLoaded(String roomId, WebinarInfo webinarInfo) {
                KLog.i("PlayBackWrap", roomId);
                // Webinar info for a request replaced meanwhile is dropped without building a
                // player.
                if (roomInfo != mPlayUrl) return;
                KLog.i("");
                createWatchPlayback(webinarInfo, roomInfo);
            }
        });

    }

    /**
     * The PlayerEventListener keeps this roomInfo so its later events can be matched against
     * mPlayUrl; init stays on until the ready event or an error arrives.
     */
    private void createWatchPlayback(WebinarInfo webinarInfo, LiveRoomInfo roomInfo) {
        try {
            watchPlayback = new WatchPlayback.Builder()
                    .context(playerView.getContext())// 传入Context对象
                    .vodPlayView(playerView)// 传入播放窗口对象
                    .callback(new PlayerEventListener(roomInfo))//传入播放器相关回调监听
                    .chatCallback(new ChatEventListener())//传入聊天相关回调监听
                    .docCallback(new PlaybackDocumentListener())//传入文档相关回调监听
                    .build();
            watchPlayback.setWebinarInfo(webinarInfo);//设置直播信息类，为SDK提供数据参考

        } catch (Exception e) {
            e.printStackTrace();
            // A failed build or setWebinarInfo ends init here instead of leaving it waiting for a
            // ready event.
            endFailedInit();
        }
    }

    @Override
    public void setmStartSpeed(float mStartSpeed) {
        this.mStartSpeed = mStartSpeed;
    }

    @Override
    public long getDuration(){
        return watchPlayback == null? 0: watchPlayback.getDuration();
    }
    @Override
    public boolean checkPlayerAvailable() {
        return watchPlayback != null && watchPlayback.isAvaliable();
    }
    // 更新进度条任务
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                // Skips while paused or not yet built, so the listener sees positions only during
                // playback; the long position is cast to int.
                if (watchPlayback == null || !watchPlayback.isPlaying()) return;
                long currentPosition = watchPlayback.getCurrentPosition();
                if (mEventListener != null) {
                    mEventListener.onPlayPositionChanged((int) currentPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // 播放器事件监听
    private class PlayerEventListener implements VHPlayerListener {
        private LiveRoomInfo roomInfo;

        public PlayerEventListener(LiveRoomInfo roomInfo) {
            this.roomInfo = roomInfo;
        }

        @Override
        public void onError(int errorCode, int innerCode, String msg) {
            KLog.i("PlayBackWrap", String.format("i=%d,i1=%d,msg=%s", errorCode, innerCode, msg));
            // Errors from a replaced request are ignored; otherwise init ends and the listener
            // gets the code as a decimal string, so 101 becomes "101".
            if (roomInfo != mPlayUrl) return;
            endFailedInit();
            if (mEventListener != null) mEventListener.onPlayerError(errorCode + "", msg);
        }

        /**
         * Returns true when a pause or destroy was requested during init, and the caller must then
         * skip starting. A pending pause is honoured simply by not starting, while a pending
         * destroy runs now, which releases the player because initing is already false.
         */
        private boolean applyPendingState() {
            if (!pausePending && !destroyPending) return false;
            KLog.i("");
            //由于pause的事件放到idle状态，发现已经是release source之后了，因此不需要再release了,延迟也不可以
            if (destroyPending) {
                KLog.i("");
                playerDestory();
            }
            pausePending = false;
            destroyPending = false;
            return true;
        }

        @Override
        public void onEvent(int event, String msg) {
            KLog.i("PlayBackWrap", msg);
            // Events while no available player exists, including after release, are ignored.
            if(!checkPlayerAvailable())return;
            if (event == -265) {//视频尺寸
                if (TextUtils.isEmpty(msg)) return;
                KLog.i("PlayBackWrap", msg);
                if (mEventListener != null) {
                    VideoSizeBean sizeBean = GsonHelper.getGson().fromJson(msg, VideoSizeBean.class);
                    if (sizeBean != null) mEventListener.onVidioSize(sizeBean.width, sizeBean.height);
                }
            } else if (event == -256) {//准备好播放
                KLog.i("");
                if (roomInfo != mPlayUrl) return;
                KLog.i("");
                // initing is cleared before applying pending state so that playerDestory really
                // releases instead of deferring again.
                initing = false;
                if (applyPendingState()) return;
                KLog.i("");
                if(!checkPlayerAvailable()) return;
                KLog.i("");
                try {
                    watchPlayback.start();//点 播
                    watchPlayback.setScaleType(1);//缩放
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStateChanged(Constants.State state) {
            KLog.i("PlayBackWrap", state.toString());
            KLog.i("PlayBackWrap", Thread.currentThread().toString());
            if(!checkPlayerAvailable())return;
            switch (state) {
                case PAUSE:
                    if(mEventListener != null) {
                        mEventListener.onPlayerPause();
                    }
                    break;
                case START:
                    playFinished = false;
                    // Start position and speed are one-shot: each is applied on the first START
                    // and then reset to 0 or -1.0, so resuming after a pause does not seek back.
                    // With mStartPosition 30000, the first START seeks to 30000 and clears it.
                    if (mStartPosition != 0) {
                        playerSeek(mStartPosition);
                        mStartPosition = 0;
                    }
                    if(mStartSpeed!= -1.0f){
                        playerSpeed(mStartSpeed);
                        mStartSpeed = -1.0f;
                    }
                    if (pendingPrepared){//pendingPrepared就只是用来判断是否有重新prepare
                        if(mEventListener!=null) mEventListener.onPrepared();
                        pendingPrepared = false;
                    }
                    if(mEventListener != null){
                        mEventListener.onPlayerRealPlay();
                    }
                    break;
                case END:
                    playFinished = true;
                    if(mEventListener != null) mEventListener.onCompletion();
                    break;
            }
        }
    }

    /**
     * Document events are only logged.
     */
    private class PlaybackDocumentListener implements WatchPlayback.DocumentEventCallback {
        @Override
        public void onEvent(String key, String type, View docView) {
            KLog.i("PlayBackWrap", "");
        }

        @Override
        public void onEvent(String event, List<MessageServer.MsgInfo> msgInfos) {
            KLog.i("PlayBackWrap", "");

        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            KLog.i("PlayBackWrap", "");

        }

        @Override
        public void onError(int errorCode, int innerError, String msg) {
            KLog.i("PlayBackWrap", "");

        }
    }

    /**
     * Chat callbacks are only logged; no chat state is kept.
     */
    private class ChatEventListener implements ChatServer.Callback {
        @Override
        public void onChatServerConnected() {
            KLog.i("PlayBackWrap", "");
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            KLog.i("PlayBackWrap", "");

        }

        @Override
        public void onConnectFailed() {
            KLog.i("PlayBackWrap", "");
        }

        @Override
        public void onChatServerClosed() {
            KLog.i("PlayBackWrap", "");
        }
    }

}
