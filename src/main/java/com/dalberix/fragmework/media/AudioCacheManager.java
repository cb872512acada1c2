/*
 * Holds one shared in-memory map from a URL to a long position, handed out through a lazily built
 * singleton.
 */
package com.dalberix.fragmework.media;

import java.util.HashMap;

/**
 * 音频缓存管理
 */

public class AudioCacheManager {

    private HashMap<String, Long> positions = new HashMap<>();

    public static AudioCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        /**
         * Built once, when getInstance first touches the holder class.
         */
        public static AudioCacheManager instance = new AudioCacheManager();
    }

    public long get(String url) {
        Long position = positions.get(url);
        // A URL with no stored entry reads as position 0.
        if (position == null) {
            return 0;
        }
        return position;
    }

    public void put(String url, long position) {
        positions.put(url, position);
    }
}
