/*
 * Keeps one process-wide, in-memory map from string keys to ZhibiaoGroupItem objects, read and
 * written through static calls.
 */
package com.dalberix.dxw.kline.cache;

import com.dalberix.dxw.kline.bean.ZhibiaoGroupItem;

import java.util.HashMap;
import java.util.Map;

public class CacheUtils {

    /**
     * This is a plain HashMap with no locking or eviction, and get returns null for an unknown
     * key.
     */
    private static Map<String, ZhibiaoGroupItem> zhibiaoGroupItemCache = new HashMap<>();

    public static ZhibiaoGroupItem getCacheZhibiaoGroupItem(String key) {
        return zhibiaoGroupItemCache.get(key);
    }

    public static void setCacheZhibiaoGroupItem(String key, ZhibiaoGroupItem zhibiaoGroupItem) {
        // A repeated key replaces the earlier item.
        zhibiaoGroupItemCache.put(key, zhibiaoGroupItem);
    }
}
