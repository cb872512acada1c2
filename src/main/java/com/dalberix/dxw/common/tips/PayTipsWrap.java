/*
 * Shows a PayTipsDialog and, when its subscribe row is tapped, starts a subscription payment with
 * the stored SubscribeInfo. Pay results pass through an inner listener to the optional outer
 * listener. Only success also closes the dialog; a failure or a charge redirect leaves it open.
 * Call start() first, because startPay relies on the dialog it creates.
 */
package com.dalberix.dxw.common.tips;

import android.view.View;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.wrap.CommonPayWrap;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.SubscribeInfo;

public class PayTipsWrap {
    private BaseActivity activity;
    private PayTipsDialog dialog;
    private PayTips tips;
    private SubscribeInfo subscribeInfo;
    private PayResultListener resultListener;

    public PayTipsWrap(BaseActivity activity, PayTips tips, SubscribeInfo subscribeInfo) {
        // Without a listener, results still run the base PayResultListener handling but are not
        // forwarded.
        this(activity, tips, subscribeInfo, null);
    }


    public PayTipsWrap(BaseActivity activity, PayTips tips, SubscribeInfo subscribeInfo, PayResultListener listener) {
        this.activity = activity;
        this.subscribeInfo = subscribeInfo;
        this.tips = tips;
        this.resultListener = listener;
    }

    private void startPay() {
        new CommonPayWrap(subscribeInfo, new PayResultListener() {
            @Override
            public void gotoCharge() {
                super.gotoCharge();
                if(resultListener != null) {
                    resultListener.gotoCharge();
                }
            }

            @Override
            public void payFailed(String msg) {
                super.payFailed(msg);
                if(resultListener != null) {
                    resultListener.payFailed(msg);
                }

            }

            @Override
            public void paySuccess(Object msg) {
                super.paySuccess(msg);
                // dialog is set here because startPay is only reachable from the dialog's
                // subscribe row, after start() assigned it.
                dialog.dismiss();
                if(resultListener != null) {
                    resultListener.paySuccess(msg);
                }
            }
        }).startSubscrie();
    }
    public void start() {
        // A null tips shows nothing and leaves dialog unset.
        if (tips == null) {
            return;
        }

        dialog = new PayTipsDialog(activity, tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay();
            }
        });
        dialog.show();
    }
}
