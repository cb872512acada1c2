/*
 * Opens a payment dialog for a SubscribeInfo on the activity at the top of the life stack and
 * relays its outcome. Success and charge requests close the dialog, a failure keeps it open, and
 * each outcome is passed on to the optional caller listener.
 */
package com.dalberix.dxw.base.wrap;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.manage.LifeStackManager;
import com.dalberix.dxw.pay.CommonPayDialog;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;

/**
 * 类说明：  通用支付包装类
 */
public class CommonPayWrap {
    /**
     * Source of every value handed to the dialog; when null, startSubscrie does nothing.
     */
    private SubscribeInfo subscribeInfo;

    private CommonPayDialog dialog;
    /**
     * Optional; with the one-argument constructor it stays null and results are only shown
     * locally.
     */
    private PayResultListener resultListener;

    public CommonPayWrap(SubscribeInfo subscribeInfo) {
        this.subscribeInfo = subscribeInfo;
    }

    public CommonPayWrap(SubscribeInfo subscribeInfo, PayResultListener resultListener) {
        this.subscribeInfo = subscribeInfo;
        this.resultListener = resultListener;
    }

    public void startSubscrie() {
        if (subscribeInfo == null) {
            return;
        }
        // Without a current activity there is nowhere to host the dialog, so the call returns
        // silently.
        final BaseActivity activity = LifeStackManager.getCurrentActivity();
        if (activity == null) {
            return;
        }

        dialog = new CommonPayDialog(activity, subscribeInfo.text,
                subscribeInfo.pay_type, subscribeInfo.amount, subscribeInfo.cash,
                subscribeInfo.expired_date, subscribeInfo.type, "",
                new PayResultListener<PaySuccessTips>() {
                    @Override
                    public void paySuccess(PaySuccessTips paySuccessTips) {
                        dialog.dismiss();

                        activity.showBlankToast("支付成功");
                        // 支付成功
                        if (resultListener != null) {
                            resultListener.paySuccess(paySuccessTips);
                        }
                    }

                    @Override
                    public void gotoCharge() {
                        dialog.dismiss();

                        if (resultListener != null) {
                            resultListener.gotoCharge();
                        }
                    }

                    // The dialog is not dismissed here, unlike the other two outcomes; only the
                    // message is shown.
                    @Override
                    public void payFailed(String msg) {
                        activity.showErrorMessage(msg);
                        // 支付失败
                        if (resultListener != null) {
                            resultListener.payFailed(msg);
                        }

                    }
                });

        dialog.show();
    }

}
