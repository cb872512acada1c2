/*
 * Holds one response's day range, refresh interval, stock table and filter tabs, and hands them
 * out through the StockListProvider getters, while process() does nothing.
 */
package com.dalberix.dxw.startmarket.singlestock.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.lhb.realtimelhb.bean.FilterTabItem;
import com.dalberix.dxw.main.fragment3.bean.FilterType;
import com.dalberix.dxw.startmarket.bean.StockListProvider;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class SingleStockBean extends NoProguard implements StockListProvider {
    public String day;
    public String start_day;
    public String end_day;
    public String min_day;
    public String max_day;
    public List<String> day_list;
    public int need_grade;
    /**
     * getRefreshTime returns this value, and clear() sets it back to 0.
     */
    public int reflash_time;
    public String last_time;
    public StockListChLayoutBean stock_list;
    public List<FilterTabItem> filter_type;
    public List<FilterType> filters;

    @Override
    public void process() {

    }

    /**
     * Sets day, start_day and end_day to empty strings, gives day_list a new empty list and
     * stock_list a new empty table; min_day, max_day, need_grade, last_time, filter_type and
     * filters keep their values.
     */
    public void clear() {
        day = "";
        start_day = "";
        end_day = "";
        day_list = new ArrayList<>();
        reflash_time = 0;
        stock_list = new StockListChLayoutBean();
    }

    @Override
    public String getLastTime() {
        return last_time;
    }

    @Override
    public int getRefreshTime() {
        return reflash_time;
    }

    @Override
    public StockListChLayoutBean getStockList() {
        return stock_list;
    }

    @Override
    public List<? extends CommonTabInterface> getFilterList() {
        return filter_type;
    }
}
