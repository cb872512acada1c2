/*
 * Holds a block billboard response and exposes it through StockListProvider as a stock list
 * layout, tab_type as the filter list, the last time and the refresh interval. process() does
 * nothing, and day, day_list, max_day, min_day and filter_type stay plain fields that the
 * interface does not reach.
 */
package com.dalberix.dxw.startmarket.block.bean;

import com.dalberix.dxw.base.bean.TabBean;
import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.startmarket.bean.StockListProvider;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.List;

public class BlockBillboradData implements StockListProvider {
    /**
     * Starts empty rather than null.
     */
    public String day = "";
    public String last_time;
    public int reflash_time;

    public StockListChLayoutBean list;
    public List<TabBean> tab_type;
    public List<String> day_list;
    public String max_day;
    public String min_day;
    public List<FilterType> filter_type;

    /**
     * Left empty: no post-processing after the fields are filled.
     */
    @Override
    public void process() {

    }

    @Override
    public StockListChLayoutBean getStockList() {
        return list;
    }

    @Override
    public List<? extends CommonTabInterface> getFilterList() {
        // Returns tab_type; filter_type is not used here.
        return tab_type;
    }

    @Override
    public String getLastTime() {
        return last_time;
    }

    @Override
    public int getRefreshTime() {
        return reflash_time;
    }
}
