/*
 * Launches the two payment SDKs: Alipay with the order string and WeChat Pay with fields copied
 * from the server's pay data. Neither method waits for or returns a payment result.
 */
package com.dalberix.dxw.pay.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dalberix.dxw.pay.PayManager;
import com.dalberix.dxw.pay.WxPayBean;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;

public class PlatPayUtils {

    public static void aliPay(final Activity activity, final PayOrderData.DataBean dataBean) {
        // Runs on a new background thread because payV2 blocks until the payment flow ends. Its
        // returned result is not read here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                alipay.payV2(dataBean.order_info, true);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void wxPay(Activity activity, PayOrderData.DataBean.PayDataBean dataBean) {
        // Copies each server field into the WeChat bean one to one; the package value comes from
        // getPackageX().
        WxPayBean wxPayBean = new WxPayBean();
        wxPayBean.setAppId(dataBean.getAppid());
        wxPayBean.setNoncestr(dataBean.getNoncestr());
        wxPayBean.setPartnerId(dataBean.getPartnerid());
        wxPayBean.setPrepayId(dataBean.getPrepayid());
        wxPayBean.setPackageValue(dataBean.getPackageX());
        wxPayBean.setTimestamp(dataBean.getTimestamp());
        wxPayBean.setSign(dataBean.getSign());
        PayManager.with(activity).wxPay(wxPayBean);
    }
}
