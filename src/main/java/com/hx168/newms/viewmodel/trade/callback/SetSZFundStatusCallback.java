/*
 * Pushes account choices in and reads back the chosen account and one acknowledgement flag.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.trade.datastruct.WTAccountData;

import java.util.List;

/**
 * Also requires startDialog through TradeCallBackBase.
 */
public interface SetSZFundStatusCallback extends TradeCallBackBase {
    WTAccountData getWTAccount();

    /**
     * Single acknowledgement flag, read as a boolean.
     */
    boolean getHasCheckSZFundTip();

    void doRefreshWTAccountUI(List<WTAccountData> wtAccountData);

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
