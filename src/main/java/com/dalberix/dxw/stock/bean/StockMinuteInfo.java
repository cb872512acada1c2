/*
 * Holds one stock's per-minute trend: its quote, per-minute summaries, a trading-day flag and an
 * update time.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * <每分钟走势-bean>
 */
public class StockMinuteInfo extends NoProguard {
    public StockDealInfo stock_info = null;// 个股行情
    public List<StockMinuteSummary> stock_min = null;// 每分钟成交总结
    public int istradingday = 0;// 是否是交易日：1 是
    public long updtime = 0;// 更新时间
}
