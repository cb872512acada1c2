/*
 * Contract for the risk-warning setting. The caller pushes account and risk-level data and reads
 * back the chosen account, risk level and two acknowledgement flags.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.RiskLevelData;
import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

import java.util.List;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface SetRiskWarningStatusCallBack extends TradeCallBackBase {
    WTAccountData getWTAccount();

    RiskLevelData getRiskLevel();

    boolean getHasCheckRiskBook();

    boolean getHasCheckOpinionConfirmation();

    /**
     * Supplies the account choices as a list.
     */
    void doRefreshWTAccountUI(List<WTAccountData> wtAccountData);

    /**
     * Pushes the risk level to display.
     */
    void doRefreshRiskLevelUI(RiskLevelData riskLevelData);

    void doRefreshEntrustment();
}
