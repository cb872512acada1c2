/*
 * Combines day and day_list, an integer refresh_time, a NorthFundSimpleData in beixiang, TabItem
 * tabs and a stock_list table.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthStocksData extends NoProguard {
    public String day;
    public List<String> day_list;
    public int refresh_time;

    public NorthFundSimpleData beixiang;
    public List<TabItem> tab_list;
    public StockListChLayoutBean stock_list;
}
