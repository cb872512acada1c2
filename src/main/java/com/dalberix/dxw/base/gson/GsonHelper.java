/*
 * Provides one default Gson instance that the converters share, which works because Gson instances
 * are thread-safe.
 */
package com.dalberix.dxw.base.gson;

import com.google.gson.Gson;

/**
 * 全局共用的Gson实例
 */
public class GsonHelper {

    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
