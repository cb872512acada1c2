/*
 * Sends error messages to the Android log under the tag OkHttp, but only while the static enabled
 * flag is true, and that flag starts false.
 */
package com.dalberix.dxw.base.net.okhttp.utils;

import android.util.Log;

public class L {
    private static boolean enabled = false;

    public static void e(String msg) {
        if (enabled) {
            Log.e("OkHttp", msg);
        }
    }
}
