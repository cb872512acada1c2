/*
 * Keeps bitmaps in one process-wide LruCache keyed by image address; the single instance is
 * created lazily through double-checked locking. Entries are weighed by their byte count, and the
 * least recently used images are evicted once the total passes an eighth of the heap limit.
 */
package com.dalberix.dxw.base.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 标签图片的内存缓存，按图片地址存取，总大小不超过可用内存的1/8
 */
public class BitmapCacheManager {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    private static volatile BitmapCacheManager instance;

    private final LruCache<String, Bitmap> mCache;

    private BitmapCacheManager() {
        // For example, a 256 MB heap limit gives a 32 MB cap.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Measured in bytes, the same unit as the cap.
                return value.getByteCount();
            }
        };
    }

    public static BitmapCacheManager getInsance() {
        if (instance == null) {
            synchronized (BitmapCacheManager.class) {
                if (instance == null) {
                    instance = new BitmapCacheManager();
                }
            }
        }
        return instance;
    }

    public Bitmap get(String url) {
        // LruCache throws on a null key, so a null address is answered here with null.
        if (url == null) {
            return null;
        }
        return mCache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        if (url == null || bitmap == null) {
            return;
        }
        mCache.put(url, bitmap);
    }
}
