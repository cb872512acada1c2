// Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry: keeps the player state and listeners, but decodes nothing, so preparing a source reports an error.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * States follow idle(0) → initialized(1) → prepared(2) → started(3) / paused(4) → stopped(5),
 * with completion(6) and error(7). Every prepare ends in the error state, reported to the
 * listeners on the main thread, because no video can be played here.
 */
public class AliPlayer implements IPlayer {

    static final int IDLE = 0;
    static final int INITIALIZED = 1;
    static final int PREPARED = 2;
    static final int STARTED = 3;
    static final int PAUSED = 4;
    static final int STOPPED = 5;
    static final int COMPLETION = 6;
    static final int ERROR = 7;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private int mState = IDLE;
    String mUrl;
    private OnStateChangedListener mOnStateChangedListener;
    private OnErrorListener mOnErrorListener;

    AliPlayer() {
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            if (mOnStateChangedListener != null) {
                mOnStateChangedListener.onStateChanged(state);
            }
        }
    }

    public void setDataSource(UrlSource source) {
        mUrl = source == null ? null : source.getUri();
        setState(INITIALIZED);
    }

    /** Reports, on the main thread, that the source cannot be played here. */
    public void prepare() {
        final String url = mUrl;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setState(ERROR);
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_PLAYER_NOT_AVAILABLE,
                            "video playback is not available here", url));
                }
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void start() {
        if (mState == PREPARED || mState == PAUSED || mState == COMPLETION) {
            setState(STARTED);
        }
    }

    public void pause() {
        if (mState == STARTED) {
            setState(PAUSED);
        }
    }

    public void stop() {
        if (mState != IDLE && mState != ERROR) {
            setState(STOPPED);
        }
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mState = IDLE;
        mOnStateChangedListener = null;
        mOnErrorListener = null;
    }

    /** Nothing is loaded, so there is nowhere to seek. */
    public void seekTo(long position) {
    }

    public void seekTo(long position, SeekMode mode) {
    }

    /** Nothing is loaded: 0 ms. */
    public long getDuration() {
        return 0;
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setSpeed(float speed) {
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    /** No frame is ever decoded, so the surface stays empty. */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void redraw() {
    }

    /** The listener is never called: nothing is played here. */
    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    /** The listener is never called: nothing is played here. */
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    /** The listener is never called: nothing is played here. */
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    /** The listener is never called: nothing is played here. */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /** The listener is never called: nothing is played here. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}
