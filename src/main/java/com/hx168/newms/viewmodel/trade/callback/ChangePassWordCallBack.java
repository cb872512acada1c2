/*
 * Supplies the old, new and confirmation passwords as strings; any comparison between them is left
 * to the caller.
 */
package com.hx168.newms.viewmodel.trade.callback;

public interface ChangePassWordCallBack extends TradeCallBackBase {

    String getOldPassWord();

    String getNewPassWord();

    String getConfirmPassWord();
}
