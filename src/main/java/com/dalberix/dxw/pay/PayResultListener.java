package com.dalberix.dxw.pay;

import com.dalberix.dxw.utils.ToastUtils;

/**
 * Result of a payment started by a pay dialog or a third-party pay wrap. paySuccess is called only
 * when the server has confirmed the payment; the data is what the server returned (PaySuccessTips,
 * PayResultData …). payFailed shows the failure's message as a toast. Every method is optional.
 */
public abstract class PayResultListener<T> {

    public void paySuccess(T data) {
    }

    public void payFailed(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    /**
     * The balance is not enough and the user chose to recharge.
     */
    public void gotoCharge() {
    }
}
