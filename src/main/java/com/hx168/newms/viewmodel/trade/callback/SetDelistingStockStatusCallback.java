/*
 * Contract for the delisting-stock permission. The caller pushes account, assets, risk level and
 * first-trade-day data into the UI. It then reads back the account, date string and confirmation
 * booleans.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.AssetsData;
import com.hx168.newms.viewmodel.trade.datastruct.RiskLevelData;
import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

import java.util.List;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface SetDelistingStockStatusCallback extends TradeCallBackBase {
    /**
     * Selected shareholder account.
     */
    WTAccountData getWTAccount();

    /**
     * Returns the date as a string; no format is fixed here.
     */
    String getFirstTradeDate();

    /**
     * Boolean flag read back from the implementer.
     */
    boolean getIsFirstDayThanTwoYear();

    /**
     * Another boolean condition supplied by the implementer.
     */
    boolean getThan50W();

    /**
     * Two acknowledgement checkboxes read as booleans.
     */
    boolean getHasCheckRiskBook();

    boolean getHasCheckOpinionConfirmation();

    /**
     * Account choices, given as a list.
     */
    void doRefreshWTAccountUI(List<WTAccountData> wtAccountData);

    void doRefreshAssetsUI(AssetsData assetsData);

    void doRefreshRiskLevelUI(RiskLevelData riskLevelData);


    /**
     * Pushes the two-year boolean into the UI.
     */
    void doRefreshFirstTradeDayThanTwoYear(boolean isThanTwoYear);

    /**
     * Pushes the first trade day string.
     */
    void doRefreshFirstTradeDayUI(String firstTradeDay);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
