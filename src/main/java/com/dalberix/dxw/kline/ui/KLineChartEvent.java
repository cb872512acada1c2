/*
 * Callbacks from a chart fragment to its host for chart data, order-book data and item selection.
 */
package com.dalberix.dxw.kline.ui;

import com.dalberix.dxw.kline.bean.ChartBaseData;
import com.dalberix.dxw.stock.bean.StockDealInfo;

public interface KLineChartEvent  {
    void onGetData(ChartBaseData data);

    void onGetPankouData(StockDealInfo data);

    void onItemSelected(StockDealInfo data);
}
