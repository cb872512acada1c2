/*
 * Data for the first part of the fund-holdings view: an all-report flag, chart data and a table,
 * read by StockHoldPart1Wrap.fillData.
 */
package com.dalberix.dxw.fund.hold.detail.bean;

import com.dalberix.dxw.stock.detail.gudong.bean.GudongTabData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.kline.bean.KLineBarLineData;

public class FundHoldTabPart1Data extends NoProguard {
    public int is_all_report;
    public KLineBarLineData chart_data;
    public GudongTabData table;

    /**
     * Only the value 1 counts as true; 0 or any other value gives false.
     */
    public boolean isAllReport(){
        return is_all_report == 1;
    }
}
