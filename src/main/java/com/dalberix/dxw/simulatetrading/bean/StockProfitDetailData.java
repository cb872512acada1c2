/*
 * Per-stock profit detail model: a StockProfitHeader, a table of trade rows, a refresh_time value,
 * and a Param.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class StockProfitDetailData extends NoProguard {
    public StockProfitHeader header;
    public SimpleListData<ListContentItem> trade_list;
    public int refresh_time;
    public Param detail_param; //跳到个股详情页面的参数
}
