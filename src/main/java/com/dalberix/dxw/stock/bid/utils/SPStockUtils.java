/*
 * Static helpers that read and write strings in one private preferences file, always opened
 * through the application context.
 */
package com.dalberix.dxw.stock.bid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberix.dxw.base.BaseActivity;

/**
 * 竞标页的本地存储（上次选中的股票），单独一个 SharedPreferences 文件
 */
public class SPStockUtils {
    public static final String FILE_NAME = "sp_stock_bid";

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
        // apply updates the in-memory value at once and writes it to disk asynchronously.
        getSp(context).edit().putString(key, value).apply();
    }
}
