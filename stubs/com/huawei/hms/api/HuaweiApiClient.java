// Stand-in for Huawei HMS 2.x / HMSAgent (com.huawei), not served by any registry: a client of HMS Core; HMS is not available here, so every connect fails with ConnectionResult.SERVICE_MISSING.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final OnConnectionFailedListener mFailedListener;

    private HuaweiApiClient(OnConnectionFailedListener failedListener) {
        mFailedListener = failedListener;
    }

    /** Reports the failure on the main thread. */
    public void connect(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mFailedListener != null) {
                    mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                }
            }
        });
    }

    public void disconnect() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public static class Builder {
        private OnConnectionFailedListener mFailedListener;

        public Builder(Context context) {
        }

        public Builder addApi(String api) {
            return this;
        }

        /** Never called back: the client never connects. */
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(mFailedListener);
        }
    }
}
