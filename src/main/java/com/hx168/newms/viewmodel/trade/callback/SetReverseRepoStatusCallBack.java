/*
 * Reads two acknowledgement booleans and accepts a request to reload the record list.
 */
package com.hx168.newms.viewmodel.trade.callback;

/**
 * Does not extend TradeCallBackBase, so startDialog is not required here.
 */
public interface SetReverseRepoStatusCallBack {

    boolean getHasCheckRiskBook();

    boolean getHasCheckTradeAgreement();

    /**
     * 刷新下面的委托记录列表
     */
    void doRefreshEntrustment();
}
