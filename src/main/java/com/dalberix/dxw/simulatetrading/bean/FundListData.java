/*
 * Response model for a fund profit screen: tabs, a FundHeaderData header, month groups of
 * MonthProfitListGroupData rows, and a date filter.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.DateFilterBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FundListData extends NoProguard {
    public List<TabItem> tab_list;
    public FundHeaderData header;
    public List<MonthProfitListGroupData> list;
    public DateFilterBean date_filter;
}
