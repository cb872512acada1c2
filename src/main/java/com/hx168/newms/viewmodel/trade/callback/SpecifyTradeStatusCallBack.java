/*
 * Reads an account and two boolean selections.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

public interface SpecifyTradeStatusCallBack extends TradeCallBackBase {

    WTAccountData getWTAccountData();

    boolean getSelectBond();

    boolean getSelectTradeJy();

    /**
     * Takes no arguments and returns nothing; the implementer decides what to build.
     */
    void createSetting();
}
