/*
 * Holds up to 100 recommended ids in an LRU cache shared across the process, loaded from the key
 * KeyRecommendIds when first requested and saved back only by flushToDisk. getGsonIds renders the
 * same ids as a JSON array without writing them, so the current set can be read as text while
 * storage stays unchanged until the next flush.
 */
package com.dalberix.dxw.main.fragment1;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommandIdCacheManager {

    private LruCache<String, String> idCache;

    public static RecommandIdCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static RecommandIdCacheManager instance = new RecommandIdCacheManager();
    }

    public void cache(String id) {
        KLog.i("RecommandIdCacheManager", "cache id:"+id);
        idCache.put(id, id);
    }

    public void flushToDisk() {
        try {
            // The ids are written least recently used first, the order snapshot returns, so
            // reloading with puts in array order rebuilds the same eviction order.
            Map<String, String> map = idCache.snapshot();
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ids.add(entry.getKey());
            }
            String json = GsonHelper.getGson().toJson(ids);
            KLog.i("RecommandIdCacheManager", "flush recommend ids json:" + json);
            SPUtils.putString(DxwApp.instance(), "KeyRecommendIds", json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getGsonIds() {
        Map<String, String> map = idCache.snapshot();
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            ids.add(entry.getKey());
        }
        return GsonHelper.getGson().toJson(ids);
    }

    private RecommandIdCacheManager() {
        try {
            // Each entry weighs 1, so at most 100 ids are kept. Once the cache is full, each new
            // id drops the one used least recently.
            idCache = new LruCache<String, String>(100) {
                @Override
                protected int sizeOf(String key, String value) {
                    return 1;
                }
            };

            String json = SPUtils.getString(DxwApp.instance(), "KeyRecommendIds");
            KLog.i("RecommandIdCacheManager", "read recommend Ids json:"+json);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            // A stored value that fails to parse, or parses to null, ends in the catch. The cache
            // then stays empty or partly filled but usable.
            ArrayList<String> ids = GsonHelper.getGson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
            for (int i = 0; i < ids.size(); i++) {
                idCache.put(ids.get(i), ids.get(i));
            }
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
