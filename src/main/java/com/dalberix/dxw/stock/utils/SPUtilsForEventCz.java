/*
 * Reads and writes strings in its own private preferences file, reached through the application
 * context of the activity passed in.
 */
package com.dalberix.dxw.stock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberix.dxw.base.BaseActivity;

/**
 * 板块事件“成长”更新记录：按板块代码记下已看过的最后更新值，单独一个 SharedPreferences 文件
 */
public class SPUtilsForEventCz {
    public static final String FILE_NAME = "sp_event_cz";

    private static SharedPreferences getSp(BaseActivity context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when the key is not stored.
     */
    public static String getString(BaseActivity context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putString(BaseActivity context, String key, String value) {
        // apply writes in the background, so a getString straight after it sees the new value in
        // memory while the disk write may still be pending.
        getSp(context).edit().putString(key, value).apply();
    }
}
