/*
 * Keeps the latest view record for each stock code in an LruCache of 300 entries, loaded once from
 * preferences when the singleton is first used. cache and getReadRecord work only in memory, and
 * getReadRecord also marks the entry as recently used. Nothing reaches disk until flushToDisk
 * writes the whole cache back as one JSON list.
 */
package com.dalberix.dxw.startmarket;

import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.startmarket.bean.DingpanRecordBean;
import com.dalberix.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个股盯盘宝的查看记录：每只股票最后一次查看的时间，最多记 300 只，flushToDisk 时存入 preferences，下次启动读回
 */
public class StockDingpanRecordManager {
    private static final String KEY_RECORDS = "KeyStockDingpanRecords";

    private LruCache<String, DingpanRecordBean> recordCache;

    public static StockDingpanRecordManager getInstance() {
        // The instance, and with it the read from disk, is created on the first call; class
        // initialisation makes that creation thread-safe.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static StockDingpanRecordManager instance = new StockDingpanRecordManager();
    }

    private StockDingpanRecordManager() {
        // sizeOf returns 1, so the limit of 300 is a count of stocks. Caching a 301st distinct
        // code evicts the least recently used one.
        recordCache = new LruCache<String, DingpanRecordBean>(300) {
            @Override
            protected int sizeOf(String key, DingpanRecordBean value) {
                return 1;
            }
        };
        try {
            String json = SPUtils.getString(DxwApp.instance(), KEY_RECORDS);
            // If nothing has been saved yet, the cache starts empty.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<DingpanRecordBean> records = GsonHelper.getGson().fromJson(json, new TypeToken<ArrayList<DingpanRecordBean>>() {
            }.getType());
            for (DingpanRecordBean record : records) {
                // Records without a code are skipped because they have no key.
                if (record != null && !TextUtils.isEmpty(record.code)) {
                    recordCache.put(record.code, record);
                }
            }
        } catch (Exception ex) {
            // If the JSON is malformed, the error is printed and the cache keeps whatever was
            // loaded before the failure.
            ex.printStackTrace();
        }
    }

    /**
     * 记下一次查看；同一只股票只保留最新的一次
     */
    public void cache(DingpanRecordBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.code)) {
            return;
        }
        recordCache.put(bean.code, bean);
    }

    /**
     * 这只股票最后一次查看的记录，没有时为 null
     */
    public DingpanRecordBean getReadRecord(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return recordCache.get(code);
    }

    public void flushToDisk() {
        try {
            // snapshot returns a copy ordered from least to most recently used. Loading puts the
            // records back in that order, so recency survives a restart.
            Map<String, DingpanRecordBean> snapshot = recordCache.snapshot();
            List<DingpanRecordBean> records = new ArrayList<>(snapshot.values());
            SPUtils.putString(DxwApp.instance(), KEY_RECORDS, GsonHelper.getGson().toJson(records));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
