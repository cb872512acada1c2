// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: a recorded-webinar player; nothing can be played here, so start reports ERROR_NOT_AVAILABLE to the player listener.
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;

import java.util.List;

public class WatchPlayback {

    public interface DocumentEventCallback {
        void onEvent(String key, String type, View docView);

        void onEvent(String event, List<MessageServer.MsgInfo> msgInfos);

        void onEvent(MessageServer.MsgInfo msgInfo);

        void onError(int errorCode, int innerError, String msg);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VHPlayerListener mListener;
    private WebinarInfo mWebinarInfo;

    private WatchPlayback(Builder builder) {
        mListener = builder.callback;
    }

    public void setWebinarInfo(WebinarInfo webinarInfo) {
        mWebinarInfo = webinarInfo;
    }

    /** True while webinar info is set. */
    public boolean isAvaliable() {
        return mWebinarInfo != null;
    }

    public void start() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(PelvadorSDK.ERROR_NOT_AVAILABLE, 0, PelvadorSDK.MSG_NOT_AVAILABLE);
                }
            }
        });
    }

    public boolean isPlaying() {
        return false;
    }

    public void onPause() {
    }

    public void stop() {
    }

    public void releasePlayer() {
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mWebinarInfo = null;
    }

    /** Nothing is loaded: position and duration are 0 ms and seeking has no effect. */
    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public void setSpeed(float speed) {
    }

    public void setScaleType(int scaleType) {
    }

    public static class Builder {
        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        public Builder vodPlayView(VodPlayerView playerView) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        /** No chat server is reachable, so this callback is never called. */
        public Builder chatCallback(ChatServer.Callback chatCallback) {
            return this;
        }

        /** No document events arrive, so this callback is never called. */
        public Builder docCallback(DocumentEventCallback docCallback) {
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }
}
