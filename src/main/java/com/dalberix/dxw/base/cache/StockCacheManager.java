/*
 * Holds stock lists by integer id in one process-wide SparseArray, so only the id has to travel
 * between pages. The singleton is created lazily with double-checked locking. get and put are
 * synchronized on it because SparseArray has no locking of its own.
 */
package com.dalberix.dxw.base.cache;

import android.util.SparseArray;

import com.dalberix.dxw.stock.bean.StockBase;

import java.util.List;

/**
 * 页面间传递股票列表的内存缓存：Intent里只带列表的id，列表本身放在这里
 */
public class StockCacheManager {

    private static volatile StockCacheManager instance;

    private final SparseArray<List<StockBase>> mStockLists = new SparseArray<>();

    private StockCacheManager() {
    }

    public static StockCacheManager getInsance() {
        if (instance == null) {
            synchronized (StockCacheManager.class) {
                if (instance == null) {
                    instance = new StockCacheManager();
                }
            }
        }
        return instance;
    }

    public synchronized List<StockBase> get(int id) {
        // An unknown id gives null.
        return mStockLists.get(id);
    }

    public synchronized void put(int id, List<StockBase> stockList) {
        // Putting a list under an existing id replaces the old list.
        mStockLists.put(id, stockList);
    }
}
