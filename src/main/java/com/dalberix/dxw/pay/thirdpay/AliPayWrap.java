/*
 * Runs an Alipay top-up or reward payment from a SubscribeInfo. startPay builds the request
 * parameters and getOrder posts them. On code 10000 the returned order data is stored and passed
 * to aliRecharge. That method either renders the server's HTML in the web view or calls the Alipay
 * SDK on a background thread, and toSearchResult then opens the pay-result screen with the order
 * id and pay type. Request errors and other codes go to the listener, and startPay must run first
 * because it sets both fields toSearchResult reads.
 */
package com.dalberix.dxw.pay.thirdpay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.Subscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.uc.payresult.view.PayResultActivity;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.Map;

public class AliPayWrap implements ThridPay {
    protected BaseActivity mContext;
    protected PayResultListener mPayListener;
    protected QcgWebView mWebView;

    /**
     * Kept from the latest startPay call; toSearchResult reads its pay_type.
     */
    protected SubscribeInfo mPayInfo;
    /**
     * Set only on a 10000 response; toSearchResult returns early while it is null.
     */
    protected PayOrderData.DataBean mPayOrderData;

    public AliPayWrap(BaseActivity context, QcgWebView webView, PayResultListener payListener) {
        mContext = context;
        mWebView = webView;
        mPayListener = payListener;
    }

    protected void aliRecharge(final PayOrderData.DataBean dataBean) {
        KLog.i("");
        if (dataBean == null) {
            return;
        }

        if (dataBean.isH5Pay()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadHtmlData(dataBean.h5_pay_html);
                    }
                }
            });

            return;
        }
        final String orderInfo = dataBean.order_info;
        // An empty order string ends the flow without any listener call.
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(mContext);
                    alipay.payV2(orderInfo, true);
                    // Runs on the pay thread right after payV2 returns, so the result screen opens
                    // whether or not the payment went through; any exception from the SDK or the
                    // screen switch is only printed and the listener is not told.
                    toSearchResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Overridable hook; the default posts to the same endpoint WXPayWrap uses, and the gateway
     * choice travels in the params.
     */
    protected void getOrder(Map<String, String> params, Subscriber<PayOrderData> subscriber) {
        HttpHelper.getInstance().getWinxinPayResult(params, subscriber);
    }

    @Override
    public void onActivityResume() {
        KLog.i("");
    }

    @Override
    public void startPay(SubscribeInfo payInfo, Map<String, String> extraParams) {
        mPayInfo = payInfo;
        Map<String, String> params = new HashMap<String, String>();
        // A null reward_id is replaced by an empty string on the caller's own object, so it is
        // sent as an empty value.
        payInfo.reward_id = payInfo.reward_id == null ? "" : payInfo.reward_id;
        params.put("amount", payInfo.amount + "");
        // Key spelling and value are sent exactly as written; the value lists two gateways,
        // comma-separated.
        params.put("getway", "balancepay,alipay");
        params.put("type", payInfo.type);
        params.put("reward_id", payInfo.reward_id);
        // Extras go in last and override any of the four keys above. For example, an extra amount
        // of 5 replaces payInfo.amount.
        if (extraParams != null) {
            params.putAll(extraParams);
        }

        getOrder(params, new BaseSubscriber<PayOrderData>(mContext, false) {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PayOrderData result) {
                KLog.i("");
                // A null response is dropped without notifying the listener.
                if (result == null) {
                    return;
                }

                if (result.getCode() == 10000) {
                    mPayOrderData = result.getData();
                    aliRecharge(mPayOrderData);
                } else {
                    if (mPayListener != null) {
                        mPayListener.payFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mPayListener != null) {
                    mPayListener.payFailed("支付失败");
                }
            }
        });
    }

    protected void toSearchResult() {
        if (mPayOrderData == null) {
            return;
        }

        HashMap<String, String> bundle = new HashMap<String, String>(3);
        bundle.put("order_id", mPayOrderData.getOrder_id());
        // mPayInfo is read without a null check; it is set at the top of startPay, before any
        // order data can be stored.
        bundle.put("pay_type", mPayInfo.pay_type + "");
        ActivitySwitchCenter.activitySwitchWithMap(PayResultActivity.class, bundle);
    }

}
