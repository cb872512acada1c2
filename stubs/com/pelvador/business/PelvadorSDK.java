// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: SDK entry; the live-video service is not reachable here, so loading a webinar reports ERROR_NOT_AVAILABLE.
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.data.source.WebinarInfoDataSource;

public final class PelvadorSDK {

    /** Error code of every request that needs the live-video service. */
    public static final int ERROR_NOT_AVAILABLE = -2;
    static final String MSG_NOT_AVAILABLE = "live video service is not available here";


    private PelvadorSDK() {
    }

    /** Nothing to connect to; the keys are not used. */
    public static void init(Context context, String appKey, String appSecretKey) {
    }

    /** Reports on the main thread that the webinar cannot be loaded. */
    public static void initWatch(String roomId, String email, String nickname, String password, int type,
                                 final WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ERROR_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
                }
            }
        });
    }
}
