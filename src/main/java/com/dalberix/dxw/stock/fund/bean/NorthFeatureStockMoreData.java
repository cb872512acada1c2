/*
 * Holds desc and title strings, a day with a day_list of strings, a tips_html string and a
 * stock_list table.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthFeatureStockMoreData extends NoProguard {
    public String desc;
    public String title;
    public String day;
    public List<String> day_list;
    public String tips_html;

    public StockListChLayoutBean stock_list;
}
