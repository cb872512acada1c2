/*
 * Initial search result whose mixed list of typed groups is split by parseType into the stock, bk,
 * topic and event lists.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 *
 *    初始搜索结果 数据bean
 */

public class StockSearchResData extends NoProguard {

    public String key;
    public List<StockSearchResListItem> list;
    public List<SearchCommonItem> stock;
    public List<SearchCommonItem> bk;
    public List<SearchCommonItem> topic;
    public List<SearchCommonItem> event;

    /**
     * Call this after list is filled; if list is null, the four typed lists keep their current
     * values.
     */
    public void parseType() {
        if(list == null)
            return;

        final int size = list.size();
        for (int i = 0; i < size; i++) {
            // Unknown types are skipped, and if two groups share a type, the later one wins.
            switch (list.get(i).type) {
                case "stock":
                    stock = list.get(i).list;
                    break;
                case "bk":
                    bk = list.get(i).list;
                    break;
                case "topic":
                    topic = list.get(i).list;
                    break;
                case "event":
                    event = list.get(i).list;
                    break;
            }
        }
    }
}
