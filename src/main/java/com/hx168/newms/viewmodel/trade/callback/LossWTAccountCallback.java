/*
 * Exposes only the WTAccountData to act on, plus the inherited startDialog.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

public interface LossWTAccountCallback extends TradeCallBackBase {

    WTAccountData getWTAccountData();
}
