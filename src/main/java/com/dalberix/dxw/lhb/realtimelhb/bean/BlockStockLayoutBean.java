/*
 * Flattens a list of stock blocks into one row list for the common stock-list layout bean.
 * getCommonStockChLayoutItem first runs convert, which rebuilds stock_list and blockMap from list.
 * It then hands those two, along with config, multi, head_info and use_sort, to a new
 * StockListChLayoutBean by reference.
 */
package com.dalberix.dxw.lhb.realtimelhb.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.stock.bean.BlockStockItem;
import com.dalberix.dxw.stock.bean.ConfigBean;
import com.dalberix.dxw.stock.bean.HeadInfoBean;
import com.dalberix.dxw.stock.bean.ListBean;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 条件： 特殊的个股筛选需要的bean
 */

public class BlockStockLayoutBean extends NoProguard {

    @SerializedName("config")
    public List<ConfigBean> config = new ArrayList<>();

    @SerializedName("head_info")
    public List<HeadInfoBean> headInfo = new ArrayList<>();

    @SerializedName("multi")
    public List<String> multi = new ArrayList<>();

    @SerializedName("list")
    public List<BlockStockItem> list = new ArrayList<>();

    @SerializedName("use_sort")
    public String use_sort = "";

    /**
     * Each key is the position in stock_list of a block's null header row, and its value is that
     * block.
     */
    public HashMap<Integer, BlockStockItem> blockMap;
    public List<List<ListBean>> stock_list; // 合成普通的stock_list

    /**
     * Each block adds one null row followed by its own stock rows, and index tracks where the next
     * null row lands. With blocks of 3 and 2 stocks, the nulls sit at 0 and 4 and the stocks at
     * 1-3 and 5-6.
     */
    private void convert() {
        // Both collections are rebuilt on each call, so repeated calls do not stack rows.
        blockMap = new HashMap<>();
        stock_list = new ArrayList<>();

        int count = list.size();
        int index = 0;
        for(int i = 0; i < count; i++) {
            blockMap.put(index, list.get(i));
            stock_list.add(null);
            stock_list.addAll(list.get(i).stock_list);
            index += list.get(i).stock_list.size() + 1;
        }
    }

    public StockListChLayoutBean getCommonStockChLayoutItem() {
        convert();
        StockListChLayoutBean bean = new StockListChLayoutBean();
        bean.config = config;
        bean.multi = multi;
        bean.head_info = headInfo;
        bean.use_sort = use_sort;
        bean.list = stock_list;
        bean.blockMap = blockMap;
        return bean;
    }
}
