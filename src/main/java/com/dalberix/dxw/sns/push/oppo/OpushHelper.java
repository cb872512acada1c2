package com.dalberix.dxw.sns.push.oppo;

import com.dalberix.library.utils.LogUtils;

/**
 * OPPO推送注册. The OPPO (HeyTap) push SDK is not part of this build, so registering and
 * unregistering only say so in the log.
 */
public class OpushHelper {
    private static final String TAG = "OpushHelper";

    public static void register() {
        LogUtils.i(TAG, "OPPO push is not available in this build; nothing registered");
    }

    public static void unRegister() {
        LogUtils.i(TAG, "OPPO push is not available in this build; nothing to unregister");
    }
}
