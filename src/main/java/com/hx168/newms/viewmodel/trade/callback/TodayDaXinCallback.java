/*
 * Receives new-stock rows with a total page count, and three purchase-limit strings.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.ZndxNewStockData;

import java.util.List;

/**
 * Has no startDialog, since it does not extend TradeCallBackBase.
 */
public interface TodayDaXinCallback {
    void refreshDxData(List<ZndxNewStockData> datas, int totalPages);
    /**
     * All three limits arrive as strings.
     */
    void refreshPurchaseLimit(String exchangeLimit, String brokerID, String purchaseLimit);
}
