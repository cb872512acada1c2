// Stand-in for the Tencent QQ open SDK (com.tencent.tauth), not served by any registry: QQ is not available here, so there is never a session and login and share report an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    /** Error code given to the listener: QQ login and share are not available here. */
    public static final int ERROR_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "QQ is not available here";

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ activity ever answers, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        reportNotAvailable(listener, "login");
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener, "shareToQQ");
    }

    public void releaseResource() {
    }

    private void reportNotAvailable(IUiListener listener, String what) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE, what + " (appId " + mAppId + ")"));
        }
    }
}
