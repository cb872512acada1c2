/*
 * Holds a table-style list: column config, header fields, rows as lists of cells, sort flags and a
 * map of block items keyed by integer. getStockCount counts rows, and hasHeader reports whether
 * any header entry exists. isSameHead compares two beans' headers entry by entry.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 传统的列表样式。
 */
public class StockListChLayoutBean extends NoProguard {
    public List<ConfigBean> config = new ArrayList<>();
    public List<HeadInfoBean> head_info = new ArrayList<>();
    public List<String> multi = new ArrayList<>();
    public List<List<ListBean>> list = new ArrayList<>();
    public String use_sort = "";
    public String quickly_sort = "";
    public HashMap<Integer, BlockStockItem> blockMap = new HashMap<>();

    /**
     * Counts rows, not cells, and a null list counts as 0.
     */
    public int getStockCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public boolean hasHeader() {
        return head_info != null && head_info.size() > 0;
    }

    /**
     * 头部字段数量和前缀是否相同.
     */
    public boolean isSameHead(StockListChLayoutBean bean) {
        if (head_info.size() != bean.head_info.size()) {
            return false;
        }

        for (int i = 0; i < head_info.size(); i++) {
            if (!head_info.get(i).isSame(bean.head_info.get(i))) {
                return false;
            }
        }

        return true;
    }
}
