/*
 * Carries a response payload: a refresh_time value, three lists of tab items and a stock list
 * layout bean. FundService returns it from two endpoints.
 */
package com.dalberix.dxw.fund.hold.perspective.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HoldPerspectiveData  extends NoProguard {

    public int refresh_time;
    public List<TabItem> date_list;
    public List<TabItem> tab_list;
    public List<TabItem> bangdan_list;
    public StockListChLayoutBean list;
}
