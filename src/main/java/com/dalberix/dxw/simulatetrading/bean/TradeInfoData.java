/*
 * Order-screen model combining trade conditions, a StockDealInfo block, the available balance and
 * current holdings, plus a refresh_time value.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.dxw.stock.bean.StockDealInfo;
import com.dalberix.library.bean.NoProguard;

public class TradeInfoData extends NoProguard {
    //刷新时间
    public int refresh_time;
    public TradeConfitionData data;
    public StockDealInfo pankou;

    public float balance;
    public SimpleListData<HoldListItem> list;
}
