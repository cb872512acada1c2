/*
 * Keeps up to ten article read records in memory, keyed by record id, and mirrors them to shared
 * preferences as a JSON array under "KeyReadArticleRecords". The single instance loads that array
 * when it is first requested. cache and getReadRecord work on memory only, so records cached after
 * the last flushToDisk call are not on disk.
 */
package com.dalberix.dxw.community.detail;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.community.detail.bean.ArticleReadRecordItem;
import com.dalberix.library.utils.SPUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Map;

public class ArticleReadCacheManager {

    /**
     * Capacity is counted in entries because sizeOf returns 1; putting an eleventh distinct id
     * evicts the least recently used record, and getReadRecord also counts as a use.
     */
    private LruCache<String, ArticleReadRecordItem> readRecordCache; // 文章阅读记录

    private static class InstanceHolder {
        private static ArticleReadCacheManager instance = new ArticleReadCacheManager();
    }

    public static ArticleReadCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    public void cache(ArticleReadRecordItem readArticleRecord) {
        KLog.i(ArticleReadCacheManager.class.getSimpleName(), "cache id:"+readArticleRecord.id);
        // A repeated id replaces the earlier record rather than taking a second slot.
        readRecordCache.put(readArticleRecord.id, readArticleRecord);
    }

    public void flushToDisk() {
        try {
            // snapshot copies the entries ordered from least to most recently used, so the saved
            // array keeps that order; any failure leaves the earlier stored JSON untouched.
            Map<String, ArticleReadRecordItem> readArticlesMap = readRecordCache.snapshot();
            ArrayList<ArticleReadRecordItem> readArticleRecords = new ArrayList<>();
            for(Map.Entry<String, ArticleReadRecordItem> entry: readArticlesMap.entrySet()){
                readArticleRecords.add(entry.getValue());
            }
            String recordJson = GsonHelper.getGson().toJson(readArticleRecords);
            KLog.i(ArticleReadCacheManager.class.getSimpleName(), "flush recommend ids json:"+ recordJson);
            SPUtils.putString(DxwApp.instance(), "KeyReadArticleRecords", recordJson);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArticleReadRecordItem getReadRecord(@NonNull String id) {
        return readRecordCache.get(id);
    }

    private ArticleReadCacheManager() {
        try {
            // The cache is created before anything is read, so it exists even when the stored JSON
            // is missing or fails to parse.
            readRecordCache = new LruCache<String, ArticleReadRecordItem>(10){
                @Override
                protected int sizeOf(String key, ArticleReadRecordItem value) {
                    return 1;
                }
            };
            String readRecordJson = SPUtils.getString(DxwApp.instance(), "KeyReadArticleRecords");
            KLog.i(ArticleReadCacheManager.class.getSimpleName(), "read article record json:"+ readRecordJson);
            if(TextUtils.isEmpty(readRecordJson)) {
                return;
            }
            ArrayList<ArticleReadRecordItem> readArticleRecords = GsonHelper.getGson().fromJson(readRecordJson,
                    new TypeToken<ArrayList<ArticleReadRecordItem>>(){}.getType());
            // Putting in stored order makes the last element the most recently used, which
            // restores the order flushToDisk wrote.
            for(int i=0;i<readArticleRecords.size();++i) {
                readRecordCache.put(readArticleRecords.get(i).id, readArticleRecords.get(i));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
