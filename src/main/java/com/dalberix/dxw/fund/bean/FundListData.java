/*
 * Data holder with a StockListChLayoutBean list and an integer refresh_time; FundProfitHistoryData
 * extends it.
 */
package com.dalberix.dxw.fund.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

public class FundListData extends NoProguard {
    public StockListChLayoutBean list;
    public int refresh_time;
}
