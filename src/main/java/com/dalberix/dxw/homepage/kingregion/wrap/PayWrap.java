/*
 * A caller creates a PayWrap with an activity, a product type and a PayEvent, may set extra
 * parameters, and then calls start; the rest runs in callbacks. The options reply opens the
 * ProductListSelectDialog. Its listener either hands a balance or coupon payment to the activity's
 * pay dialog or reports a direct payment, and both routes end in PayEvent.paySuccess. Receiving a
 * coupon repeats the options request, which updates the same dialog.
 */
package com.dalberix.dxw.homepage.kingregion.wrap;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.ProductPayOption;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.dialog.ProductListSelectDialog;
import com.dalberix.library.bean.ResBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品支付流程：按商品类型请求支付选项（/app/pay/detail），弹出商品选择框；
 * 余额或优惠券足够时走余额支付框，否则由选择框发起微信/支付宝支付。只有服务端确认支付成功才回调 paySuccess。
 */
public class PayWrap {
    private BaseActivity activity;
    /**
     * The product type the pay options are asked for (the callers' "url", the H5 "type").
     */
    private String type;
    /**
     * May be null; both success paths check it.
     */
    private PayEvent event;
    private Map<String, String> extraParam;
    /**
     * Null until the first good options reply; kept afterwards, so later replies and restarts
     * reuse one dialog.
     */
    private ProductListSelectDialog dialog;
    /**
     * Set by dissmissDialog, so an options reply that arrives afterwards opens no dialog.
     */
    private boolean dismissed = false;

    public PayWrap(BaseActivity activity, String type, PayEvent event) {
        this.activity = activity;
        this.type = type;
        this.event = event;
    }

    /**
     * 额外参数：随支付选项请求发送，并带入余额支付
     */
    public void setExtraParam(Map<String, String> extraParam) {
        this.extraParam = extraParam;
    }

    public void start() {
        // Clears a flag left by an earlier dissmissDialog, so the same PayWrap can start again.
        dismissed = false;
        requestPayOptions();
    }

    public void dissmissDialog() {
        dismissed = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void requestPayOptions() {
        Map<String, String> params = new HashMap<>();
        if (extraParam != null) {
            params.putAll(extraParam);
        }
        // type is put after extraParam, so it replaces any "type" key there: extra {type: a, src:
        // b} with type "vip" sends {type: vip, src: b}. A null type is sent as an empty string.
        params.put("type", type == null ? "" : type);
        HttpHelper.getInstance().getProductPayOption(params, new BaseSubscriber<ResBean<PayOptionsData>>(activity, true) {
            @Override
            public void onSuccess(ResBean<PayOptionsData> res) {
                if (dismissed) {
                    return;
                }
                if (!res.isSuccess()) {
                    // A failed reply shows its message and leaves any open dialog unchanged.
                    activity.showErrorMessage(res.getMsg());
                    return;
                }
                PayOptionsData data = res.getData();
                if (data == null) {
                    return;
                }
                // A second reply (after a coupon was received) refreshes the open dialog.
                if (dialog == null) {
                    dialog = new ProductListSelectDialog(activity, data, selectResultListener);
                    dialog.show();
                } else {
                    dialog.updateView(data);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * The one listener given to the dialog; it reaches back into this PayWrap's extraParam, event
     * and requestPayOptions.
     */
    private final ProductListSelectDialog.PayOptionSelectResultListener selectResultListener = new ProductListSelectDialog.PayOptionSelectResultListener() {
        /**
         * The balance (or the coupon) covers the price: the order is paid in the balance pay
         * dialog.
         */
        @Override
        public void onResult(ProductPayOption payOption, CouponBean selectedCoupon) {
            // Without pay_info there is nothing to pay, and the choice is dropped without any
            // message.
            if (payOption == null || payOption.pay_info == null) {
                return;
            }
            SubscribeInfo payInfo = payOption.pay_info;
            // Server keys win on conflict: extra {a: 1, b: 2} with pay_info param {b: 3} gives {a:
            // 1, b: 3}. The merged map replaces pay_info.param on the option object itself. A null
            // or empty extraParam leaves it untouched.
            if (extraParam != null && extraParam.size() > 0) {
                Map<String, String> param = new HashMap<>(extraParam);
                if (payInfo.param != null) {
                    param.putAll(payInfo.param);
                }
                payInfo.param = param;
            }
            activity.showPayDialog(payInfo, selectedCoupon, new PayResultListener<PaySuccessTips>() {
                @Override
                public void paySuccess(PaySuccessTips tips) {
                    if (event != null) {
                        event.paySuccess(tips);
                    }
                }
            });
        }

        @Override
        public void onPayFailed(String msg) {
        }

        /**
         * 微信/支付宝支付成功
         */
        @Override
        public void onPaySuccess(ProductPayOption payOption, PaySuccessTips tips) {
            if (event != null) {
                event.paySuccess(tips);
            }
        }

        /**
         * 领取优惠券后重新获取支付选项，刷新弹框
         */
        @Override
        public void onUserReceiveCoupon() {
            requestPayOptions();
        }
    };

    /**
     * 支付结果回调；只覆盖需要的方法
     */
    public static abstract class PayEvent {
        public void paySuccess(PaySuccessTips tips) {
        }

        public void rechargeSuccess() {
        }
    }
}
