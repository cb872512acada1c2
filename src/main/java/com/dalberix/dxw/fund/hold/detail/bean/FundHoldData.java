/*
 * Plain data holder with public fields for a title, a list of TabItem entries and a
 * StockListChLayoutBean.
 */
package com.dalberix.dxw.fund.hold.detail.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FundHoldData extends NoProguard {
    public String title;
    public List<TabItem> tab_list;
    public StockListChLayoutBean list;
}
