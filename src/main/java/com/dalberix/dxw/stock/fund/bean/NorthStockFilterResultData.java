/*
 * Holds a count string, day and day_list, a search_list of the condition items
 * NorthHighFeatruePickData uses, tips_html and a stock_list table.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthStockFilterResultData extends NoProguard {
    public String tips_html;
    public String count;
    public String day;
    public List<String> day_list;
    public List<NorthHighFeatruePickConditionItem> search_list;
    public StockListChLayoutBean stock_list;
}
