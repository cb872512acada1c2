/*
 * Supplies the CapitalAccountData to act on and accepts a request to reload the record list.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.CapitalAccountData;

public interface LossCapitalAccountCallBack extends TradeCallBackBase {
    /**
     * Returns a single account object, not a list.
     */
    CapitalAccountData getCapitalAccountData();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
