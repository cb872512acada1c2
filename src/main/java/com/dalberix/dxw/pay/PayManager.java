package com.dalberix.dxw.pay;

import android.app.Activity;

import com.dalberix.dxw.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts a payment in a third-party app. wxPay sends the signed order to WeChat; the result is not
 * taken from WeChat's answer but from the server (the pay wraps query the order when the activity
 * comes back).
 */
public class PayManager {
    private final Activity activity;

    private PayManager(Activity activity) {
        this.activity = activity;
    }

    public static PayManager with(Activity activity) {
        return new PayManager(activity);
    }

    public void wxPay(WxPayBean bean) {
        if (bean == null) return;
        IWXAPI api = PlatformManager.getInstance().getIwxApi();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showSingleToast("请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        if (!api.sendReq(req)) {
            ToastUtils.showSingleToast("无法打开微信支付");
        }
    }
}
