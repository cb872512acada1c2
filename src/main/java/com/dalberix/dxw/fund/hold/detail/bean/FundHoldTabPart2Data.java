/*
 * Data for the detail part, bound by StockFundHoldsWrap.bindDetail: two fund-type TabItems, a
 * description run through SpanUtils.htmlToText, time filters, the holder list and an optional
 * view-more entry.
 */
package com.dalberix.dxw.fund.hold.detail.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ParamText;

import java.util.List;

public class FundHoldTabPart2Data extends NoProguard {
    public TabItem outside_funds;
    public TabItem inner_funds;
    public String hold_desc;
    public List<TabItem> filters;
    public StockListChLayoutBean holder_list;
    public ParamText param_more;

}
