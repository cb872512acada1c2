package com.dalberix.dxw.main.fragment3.utils;

import java.util.Map;

/**
 * 自选页参数缓存：其他页面放入的参数，由自选页回到前台时取出一次并清空
 */
public class ZixuanCacheUtils {
    private static Map<String, String> sParamMap;

    public static synchronized void setParamMap(Map<String, String> paramMap) {
        sParamMap = paramMap;
    }

    /**
     * Returns the cached params, or null when nothing is cached; the cache is empty afterwards.
     */
    public static synchronized Map<String, String> getAndClearParamMap() {
        Map<String, String> params = sParamMap;
        sParamMap = null;
        return params;
    }
}
