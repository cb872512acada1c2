package com.dalberix.dxw.sns.push.vivo;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.library.utils.LogUtils;

/**
 * vivo推送注册. The vivo push SDK is not part of this build, so registering and unregistering
 * only say so in the log.
 */
public class VivoPushHelper {
    private static final String TAG = "VivoPushHelper";

    public static void register(DxwApp app) {
        LogUtils.i(TAG, "vivo push is not available in this build; nothing registered");
    }

    public static void unRegister(DxwApp app) {
        LogUtils.i(TAG, "vivo push is not available in this build; nothing to unregister");
    }
}
