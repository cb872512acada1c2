// Stand-in for KLog (com.github.zhaokaiqiang.klog), not served by any registry: logs through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    private static boolean sEnabled = true;

    private KLog() {
    }

    /** Turns all logging on or off. */
    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
