package com.dalberix.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings that need no context at the call site: init keeps the application context, and every
 * value lives in the SharedPreferences file FILE_NAME. Calls before init throw
 * IllegalStateException.
 */
public class PreferencesUtils {

    public static final String FILE_NAME = "dxw_preferences";

    private static final String KEY_NOW_TIME = "now_time";               // 自选事件最新时间
    private static final String KEY_CHART_TYPE = "chart_type";           // H5图表类型
    private static final String KEY_RESOLUTION = "resolution";           // H5图表周期
    private static final String KEY_SUB_CHART_MEMORY = "sub_chart_memory"; // H5副图记忆

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences getSp() {
        if (sContext == null) {
            throw new IllegalStateException("PreferencesUtils.init was not called");
        }
        return sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * null until setNowTime has stored a time.
     */
    public static String getNowTime() {
        return getSp().getString(KEY_NOW_TIME, null);
    }

    public static void setNowTime(String nowTime) {
        getSp().edit().putString(KEY_NOW_TIME, nowTime).apply();
    }

    public static void setChartType(String chartType) {
        getSp().edit().putString(KEY_CHART_TYPE, chartType).apply();
    }

    public static void setResolution(String resolution) {
        getSp().edit().putString(KEY_RESOLUTION, resolution).apply();
    }

    public static void setSubChartMemory(String subChartMemory) {
        getSp().edit().putString(KEY_SUB_CHART_MEMORY, subChartMemory).apply();
    }
}
