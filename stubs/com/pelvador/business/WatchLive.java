// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: a live stream player; no stream can be played here, so start reports ERROR_NOT_AVAILABLE to the player listener.
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;

public class WatchLive {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VHPlayerListener mListener;
    private WebinarInfo mWebinarInfo;
    private String mDefinition = "";

    private WatchLive(Builder builder) {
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

    public void stop() {
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mWebinarInfo = null;
    }

    public void mute() {
    }

    public void setScaleType(int scaleType) {
    }

    public String getDefinition() {
        return mDefinition;
    }

    public void setDefinition(String definition) {
        mDefinition = definition;
    }

    public static class Builder {
        private VHPlayerListener callback;

        public Builder context(Context context) {
            return this;
        }

        public Builder containerLayout(RelativeLayout containerLayout) {
            return this;
        }

        public Builder bufferDelay(int seconds) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        /** No message server is reachable, so this callback is never called. */
        public Builder messageCallback(MessageServer.Callback messageCallback) {
            return this;
        }

        public Builder connectTimeoutMils(int millis) {
            return this;
        }

        public WatchLive build() {
            return new WatchLive(this);
        }
    }
}
