// Stand-in for Honor push (com.hihonor.push.sdk), not served by any registry: this device has no Honor push service, so checkSupportHonorPush is false and a token request fails.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    /** Error code for a device without Honor push. */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitEnabled) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NOT_SUPPORTED, "Honor push is not available here");
        }
    }
}
