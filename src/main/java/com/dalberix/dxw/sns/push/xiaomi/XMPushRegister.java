package com.dalberix.dxw.sns.push.xiaomi;

import com.dalberix.library.utils.LogUtils;

/**
 * 小米推送注册. The Xiaomi push SDK is not part of this build, so registering and unregistering
 * only say so in the log.
 */
public class XMPushRegister {
    private static final String TAG = "XMPushRegister";

    public static void doRegister() {
        LogUtils.i(TAG, "Xiaomi push is not available in this build; nothing registered");
    }

    public static void doUnRegister() {
        LogUtils.i(TAG, "Xiaomi push is not available in this build; nothing to unregister");
    }
}
