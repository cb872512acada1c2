/*
 * Fields shared by the fund and fund manager pages: tabs, a title with its ParamText, summary
 * items, a stock table bean and a date string.
 */
package com.dalberix.dxw.fund.ui.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.List;

public class FundManagerDetailBaseData extends NoProguard {
    public List<TabItem> tabs;
    public String title;
    public ParamText title_param;
    // 汇总
    public List<SummaryItem> summary;
    public StockListChLayoutBean list;
    public String date;

}
