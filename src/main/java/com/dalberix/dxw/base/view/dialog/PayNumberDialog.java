/*
 * A TextViewDialog that confirms a payment. Both buttons forward to the listener's successClick or
 * cancelClick, and neither closes the dialog itself, so the caller must dismiss it.
 */
package com.dalberix.dxw.base.view.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 支付金额确认框：确定回调 successClick，取消回调 cancelClick，由回调方决定是否关闭
 */
public class PayNumberDialog extends TextViewDialog {

    public interface OnClickListener {
        void successClick();

        void cancelClick();
    }

    public PayNumberDialog(Activity activity, CharSequence title, CharSequence desc, final OnClickListener listener) {
        super(new Builder(activity)
                .setTitleStr(title)
                .setDescStr1(desc)
                .setOkClickDismiss(false)
                .setCacelClickDismiss(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, both buttons do nothing and neither dismisses, so
                        // the dialog can then only be closed by the back key or an outside touch,
                        // both enabled by the Builder defaults.
                        if (listener != null) {
                            listener.successClick();
                        }
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.cancelClick();
                        }
                    }
                }));
    }
}
