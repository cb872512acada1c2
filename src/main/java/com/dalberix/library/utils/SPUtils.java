/*
 * Stores typed values under string keys in one private SharedPreferences file. Each call fetches
 * the file through the application context, so any Context may be passed. Writes use apply, which
 * updates memory at once and writes to disk in the background. Each getter catches
 * ClassCastException, so a key holding another type reads as the default.
 */
package com.dalberix.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储: reads and writes the app's settings in one SharedPreferences file (FILE_NAME). The keys
 * are the callers' (see SpKey). A value that is missing, or stored with another type, reads as the
 * given default.
 */
public class SPUtils {

    public static final String FILE_NAME = "dxw_share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply returns before the disk write, yet a get right after already sees the value; a
        // null value removes the key.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * null when the key is not stored.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getSp(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return getSp(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    /**
     * A key written by putLong and read here throws ClassCastException inside SharedPreferences,
     * and defValue is returned instead.
     */
    public static int getInt(Context context, String key, int defValue) {
        try {
            return getSp(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // 0 when the key is missing or does not hold a long.
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return getSp(context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
