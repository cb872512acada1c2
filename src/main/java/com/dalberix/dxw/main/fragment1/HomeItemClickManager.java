/*
 * Keeps a process-wide record of up to 300 clicked ids in an LRU cache, restored from a stored
 * JSON string at first use and written back by flushToDisk. cache adds ids and isCached checks
 * them, after the constructor has loaded the saved array. Ids reach storage only when flushToDisk
 * is called; caching an id already present just marks it most recently used.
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

public class HomeItemClickManager {

    private LruCache<String, String> idCache;

    public static HomeItemClickManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance, and with it the disk read, is created on the first getInstance
     * call, and JVM class initialisation makes that creation happen only once.
     */
    private static class InstanceHolder {
        private static HomeItemClickManager instance = new HomeItemClickManager();
    }

    public void cache(String id) {
        KLog.i("HomeItemClickManager", "cache id" + id);
        idCache.put(id, id);
    }

    public void flushToDisk() {
        try {
            // snapshot is ordered from least to most recently used, so the saved array, put back
            // in order on reload, keeps the eviction order across restarts.
            Map<String, String> map = idCache.snapshot();
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                ids.add(entry.getKey());
            }

            String json = GsonHelper.getGson().toJson(ids);
            SPUtils.putString(DxwApp.instance(), "KeyClickIds", json);
            KLog.i("HomeItemClickManager", "flush clickIds json:" + json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isCached(String id) {
        if (idCache == null) return false;
        return idCache.get(id) != null;
    }

    private HomeItemClickManager() {
        try {
            // sizeOf returns 1, so the limit of 300 counts entries, and the 301st distinct id
            // evicts the least recently used one.
            idCache = new LruCache<String, String>(300) {
                @Override
                protected int sizeOf(String key, String value) {
                    return 1;
                }
            };

            String json = SPUtils.getString(DxwApp.instance(), "KeyClickIds");
            KLog.i("HomeItemClickManager", "read click ids json:" + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }

            ArrayList<String> ids = GsonHelper.getGson().fromJson(json, new TypeToken<ArrayList<String>>(){}.getType());
            for (int i = 0; i < ids.size(); i++) {
                idCache.put(ids.get(i), ids.get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
