/*
 * Model for a trade/deal record screen: tabs, shared column headers, rows grouped by day in
 * DayListData, and a date filter.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.DateFilterBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TradeDealListData extends NoProguard {
    public List<TabItem> tab_list;
    public List<ListHeaderItem> header;
    public List<DayListData> list;
    public DateFilterBean date_filter;
}
