/*
 * Holds one K-line entry's integer date and that day's change, both set only through the
 * constructor.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 单个股票K线日期以及涨跌幅数据
 */
public class StockCandleExtraData extends NoProguard {

    /**
     * 日期
     */
    public int date;

    /**
     * 单个股票K线数据，K线当天的涨跌幅
     */
    public float p_change;

    public StockCandleExtraData(int date, float p_change) {
        this.date = date;
        this.p_change = p_change;
    }

}
