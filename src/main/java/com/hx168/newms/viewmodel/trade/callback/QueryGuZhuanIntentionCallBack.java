/*
 * Has one input, a stock code string, besides the inherited startDialog.
 */
package com.hx168.newms.viewmodel.trade.callback;

public interface QueryGuZhuanIntentionCallBack extends TradeCallBackBase {


    /**
     * 获取股票代码
     */
    String getStockCodeFromUI();


}
