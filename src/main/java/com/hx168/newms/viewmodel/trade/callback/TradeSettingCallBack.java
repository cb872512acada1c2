/*
 * Read-only contract: the caller pulls the current Shanghai and Shenzhen accounts and a set of
 * trade preferences, and pushes nothing back.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

public interface TradeSettingCallBack extends TradeCallBackBase {

    /**
     * The two markets each return their own account.
     */
    WTAccountData getCurrentSHWTAccount();

    WTAccountData getCurrentSZWTAccount();

    /**
     * Level-2 availability flag.
     */
    boolean hasLevel2();

    /**
     * Price-track and page settings, returned as ints.
     */
    int getCurrentSellPriceTrack();

    int getCurrentBuyPriceTrack();

    int getCurrentInputStockShowPage();

    /**
     * Boolean flag read by the caller.
     */
    boolean getHKRights();

    /**
     * One-key clearing price types, one string per market.
     */
    String getOneKeyClearingSHPriceType();

    String getOneKeyClearingSZPriceType();
}
