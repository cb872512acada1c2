/*
 * Stores float scale values by string key in a process-wide singleton map created lazily with
 * double-checked locking; the values are lost when the process ends. get and put share the
 * instance lock, so calls from different threads run one at a time.
 */
package com.dalberix.dxw.base.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * K线缩放比例的内存缓存，进程内有效
 */
public class KLineCacheManager {

    private static volatile KLineCacheManager instance;

    private final Map<String, Float> mScales = new HashMap<>();

    private KLineCacheManager() {
    }

    public static KLineCacheManager getInstance() {
        if (instance == null) {
            synchronized (KLineCacheManager.class) {
                if (instance == null) {
                    instance = new KLineCacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized Float get(String key) {
        // Returns null for a key that was never stored.
        return mScales.get(key);
    }

    public synchronized void put(String key, Float scale) {
        mScales.put(key, scale);
    }
}
