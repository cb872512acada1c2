/*
 * Shared base of these callbacks; its only method passes a code, a message and a
 * DialogID.DialogType.
 */
package com.hx168.newms.viewmodel.trade.callback;

import com.hx168.newms.viewmodel.constants.DialogID;

/**
 * Implementers of any extending interface must provide startDialog.
 */
public interface TradeCallBackBase {

    void startDialog(String code, String message, DialogID.DialogType type);


}
