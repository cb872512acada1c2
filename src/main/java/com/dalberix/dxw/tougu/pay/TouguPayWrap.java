package com.dalberix.dxw.tougu.pay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.base.ActivitySwitchCenter;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.event.BusProvider;
import com.dalberix.dxw.base.event.pay.RechargeSuccessEvent;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.base.view.dialog.TextViewDialog;
import com.dalberix.dxw.common.DialogUtils;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.bean.ReceiveCouponData;
import com.dalberix.dxw.h5.QcgWebView;
import com.dalberix.dxw.pay.PayResultListener;
import com.dalberix.dxw.pay.bean.PayOptionsData;
import com.dalberix.dxw.pay.bean.ProductPayOption;
import com.dalberix.dxw.pay.bean.RecommendProductData;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.pay.dialog.RecommandProductDialog;
import com.dalberix.dxw.pay.thirdpay.AliPayWrap;
import com.dalberix.dxw.pay.thirdpay.ThridPay;
import com.dalberix.dxw.pay.thirdpay.WXPayWrap;
import com.dalberix.dxw.pay.tougu.TouguProductListSelectDialog;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.bean.Tips;
import com.dalberix.library.image.ImageLoaderUtil;
import com.dalberix.library.listener.OperateListener;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投顾产品支付流程. Asks the server for the product's pay options (/app/pay/detail) unless they are
 * given, then:
 * - when the server sends bind_tips, the user must first do the risk test and sign the contract:
 *   the tips open that page and Event.onContinueWindTestAndSign is called; nothing is paid;
 * - when it recommends another product, the recommend dialog lets the user pick it or go on;
 * - the product list dialog then creates a WeChat or Alipay order.
 * Event.onSuccess is called only when the server has confirmed the payment (the pay result page
 * posts RechargeSuccessEvent).
 */
public class TouguPayWrap {
    private final BaseActivity activity;
    private final SubscribeInfo subscribeInfo;
    private PayOptionsData payOptions;
    private final Event event;

    private TouguProductListSelectDialog selectDialog;
    /**
     * The options the product list dialog shows now.
     */
    private PayOptionsData shownOptions;
    private TextViewDialog signDialog;
    private RecommandProductDialog recommendDialog;
    private boolean recommendShowing = false;
    /**
     * Set while this wrap closes the recommend dialog itself, so that close is not reported as
     * the user's.
     */
    private boolean closingRecommend = false;
    private boolean mIsRecommendAutoDissmiss = true;
    private RecommendDialogEvent mRecommendDialogEvent;
    /**
     * Set by dissmissDialog, so a reply that arrives afterwards opens nothing.
     */
    private boolean dismissed = false;

    private QcgWebView webView;
    private ThridPay thirdPay;
    private boolean leftForPay = false;
    private boolean paySuccessHandled = false;
    private boolean payListening = false;

    /**
     * 支付结果回调. onSuccess: the payment is confirmed. onContinueWindTestAndSign: the user went to
     * the risk test / contract page, and the page may refresh when the user comes back.
     */
    public static abstract class Event {
        public void onSuccess() {
        }

        public void onContinueWindTestAndSign() {
        }
    }

    /**
     * 推荐弹框关闭 by the user.
     */
    public interface RecommendDialogEvent {
        void onDissmiss();
    }

    public TouguPayWrap(BaseActivity activity, SubscribeInfo subscribeInfo, Event event) {
        this.activity = activity;
        this.subscribeInfo = subscribeInfo;
        this.event = event;
    }

    /**
     * With the pay options already loaded; no request is made.
     */
    public TouguPayWrap(BaseActivity activity, PayOptionsData payOptions, Event event) {
        this.activity = activity;
        this.subscribeInfo = null;
        this.payOptions = payOptions;
        this.event = event;
    }

    public void setmIsRecommendAutoDissmiss(boolean autoDismiss) {
        this.mIsRecommendAutoDissmiss = autoDismiss;
    }

    public void setmRecommendDialogEvent(RecommendDialogEvent recommendDialogEvent) {
        this.mRecommendDialogEvent = recommendDialogEvent;
    }

    /**
     * Paying needs a login: without one the login page opens, and the flow goes on once the user
     * has logged in.
     */
    public void startPay() {
        dismissed = false;
        if (!DxwApp.instance().isLogin()) {
            ActivitySwitchCenter.switchToLogin(new OperateListener() {
                @Override
                public void onSuccess(Object obj) {
                    startPay();
                }

                @Override
                public void onError(String message) {
                }
            });
            return;
        }
        if (payOptions != null) {
            showPayOptions(payOptions);
        } else {
            requestPayOptions(subscribeInfo, false);
        }
    }

    /**
     * Closes every dialog of this flow and stops waiting for a pay result.
     */
    public void dissmissDialog() {
        dismissed = true;
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        if (recommendDialog != null && recommendShowing) {
            closingRecommend = true;
            recommendDialog.dismissAllowingStateLoss();
        }
        stopListeningPay();
    }

    public boolean isRecommendShowing() {
        return recommendDialog != null && recommendShowing;
    }

    public void dismissRecomendDialog() {
        if (recommendDialog != null && recommendShowing) {
            recommendDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * A reload (after a coupon is received) only refreshes the product list dialog.
     */
    private void requestPayOptions(final SubscribeInfo info, final boolean reload) {
        if (info == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (info.param != null) {
            params.putAll(info.param);
        }
        params.put("id", info.id == null ? "" : info.id);
        params.put("subscribe_channel", info.subscribe_channel == null ? "" : info.subscribe_channel);
        HttpHelper.getInstance().getProductPayOption(params, new BaseSubscriber<ResBean<PayOptionsData>>(activity, true) {
            @Override
            public void onSuccess(ResBean<PayOptionsData> res) {
                if (dismissed) {
                    return;
                }
                if (!res.isSuccess()) {
                    activity.showErrorMessage(res.getMsg());
                    return;
                }
                if (res.getData() == null) {
                    return;
                }
                if (info == subscribeInfo) {
                    payOptions = res.getData();
                }
                if (reload) {
                    showSelectDialog(res.getData());
                } else {
                    showPayOptions(payOptions);
                }
            }
        });
    }

    private void showPayOptions(PayOptionsData options) {
        if (options.bind_tips != null) {
            showSignTips(options.bind_tips);
            return;
        }
        RecommendProductData recommend = options.recommend_product;
        if (recommend != null && recommend.product != null) {
            showRecommendDialog(options, recommend);
            return;
        }
        showSelectDialog(options);
    }

    /**
     * 风险测评与签约: the product cannot be bought before they are done.
     */
    private void showSignTips(final Tips tips) {
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        signDialog = DialogUtils.showTipsDialog(activity, tips, true, false, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchCenter.switchByParam(tips.param);
                if (event != null) {
                    event.onContinueWindTestAndSign();
                }
            }
        }, true, "取消", null);
    }

    /**
     * 福利推荐: the left button goes on with the product asked for, the right one with the
     * recommended product.
     */
    private void showRecommendDialog(final PayOptionsData options, final RecommendProductData recommend) {
        if (isRecommendShowing()) {
            return;
        }
        recommendDialog = new RecommandProductDialog();
        recommendDialog.setData(recommend.product);
        recommendDialog.setmListener(new RecommandProductDialog.Event() {
            @Override
            public void onDismiss() {
                recommendShowing = false;
                if (closingRecommend) {
                    closingRecommend = false;
                    return;
                }
                if (mRecommendDialogEvent != null) {
                    mRecommendDialogEvent.onDissmiss();
                }
            }

            @Override
            public void onLeftClick() {
                onRecommendChosen(options);
            }

            @Override
            public void onRightClick() {
                onRecommendChosen(recommend.product_pay != null ? recommend.product_pay : options);
            }
        });
        recommendShowing = true;
        recommendDialog.show(activity.getSupportFragmentManager(), "tougu_recommend_product");
    }

    private void onRecommendChosen(PayOptionsData options) {
        if (mIsRecommendAutoDissmiss && recommendDialog != null && recommendShowing) {
            closingRecommend = true;
            recommendDialog.dismissAllowingStateLoss();
        }
        showSelectDialog(options);
    }

    private void showSelectDialog(PayOptionsData options) {
        if (options == null || options.list == null || options.list.isEmpty()) {
            return;
        }
        shownOptions = options;
        if (selectDialog == null) {
            selectDialog = new TouguProductListSelectDialog(activity, options, selectResultListener) {
                @Override
                protected void displayImage(ImageView imageView, String url) {
                    ImageLoaderUtil.displayImage(imageView, url);
                }

                @Override
                protected void switchByParam(String type, String url, Map<String, String> params) {
                    ActivitySwitchCenter.switchByParam(type, url, params);
                }
            };
        } else {
            selectDialog.updateView(options);
        }
        if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    private final TouguProductListSelectDialog.PayOptionSelectResultListener selectResultListener = new TouguProductListSelectDialog.PayOptionSelectResultListener() {
        @Override
        public void onResult(ProductPayOption option, CouponBean coupon, boolean byWx) {
            if (option == null || option.pay_info == null) {
                return;
            }
            startThirdPay(option.pay_info, coupon, byWx);
        }

        /**
         * 领券: receives the first coupon offered for the selected product, then reloads the
         * options shown (the wrap's own product, else the selected option's pay_info) so the
         * dialog shows the price with it.
         */
        @Override
        public void onUserReceiveCoupon() {
            CouponBean coupon = getCouponToReceive();
            if (coupon == null || TextUtils.isEmpty(coupon.id)) {
                return;
            }
            final SubscribeInfo shown = shownOptions == payOptions && subscribeInfo != null ? subscribeInfo : selectDialog.getCurrentOption().pay_info;
            Map<String, String> params = new HashMap<>();
            params.put("coupon_id", coupon.id);
            HttpHelper.getInstance().postReceiveCoupon(params, new BaseSubscriber<ResBean<ReceiveCouponData>>(activity, false) {
                @Override
                public void onSuccess(ResBean<ReceiveCouponData> value) {
                    if (!value.isSuccess()) {
                        ToastUtils.showSingleToast(value.getMsg());
                        return;
                    }
                    ToastUtils.showSingleToast("领取成功");
                    if (!dismissed) {
                        requestPayOptions(shown, true);
                    }
                }
            });
        }
    };

    private CouponBean getCouponToReceive() {
        if (shownOptions == null || shownOptions.list == null) {
            return null;
        }
        for (ProductPayOption option : shownOptions.list) {
            if (option.current == 1 && option.coupon_data != null) {
                List<CouponBean> coupons = option.coupon_data.list;
                return coupons == null || coupons.isEmpty() ? null : coupons.get(0);
            }
        }
        return null;
    }

    /**
     * Creates the order with WeChat or Alipay. The app then waits for the server-confirmed
     * result, which the pay result page posts when the user comes back.
     */
    private void startThirdPay(SubscribeInfo payInfo, CouponBean coupon, boolean byWx) {
        if (webView == null) {
            // Shows the pay page of an H5 order.
            webView = new QcgWebView(activity);
        }
        PayResultListener listener = new PayResultListener<Object>() {
            @Override
            public void paySuccess(Object data) {
                onPayConfirmed();
            }

            @Override
            public void payFailed(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    activity.showErrorMessage(msg);
                }
            }
        };
        thirdPay = byWx ? new WXPayWrap(activity, webView, listener) : new AliPayWrap(activity, webView, listener);
        Map<String, String> params = new HashMap<>();
        if (payInfo.param != null) {
            params.putAll(payInfo.param);
        }
        if (coupon != null) {
            params.put("coupon_id", coupon.id);
        }
        paySuccessHandled = false;
        startListeningPay();
        thirdPay.startPay(payInfo, params);
    }

    private void onPayConfirmed() {
        if (paySuccessHandled) {
            return;
        }
        paySuccessHandled = true;
        stopListeningPay();
        if (event != null) {
            event.onSuccess();
        }
    }

    private final Object payResultReceiver = new Object() {
        @Subscribe
        public void onRecharge(RechargeSuccessEvent e) {
            onPayConfirmed();
        }
    };

    /**
     * When the user comes back from the pay app, the pay wrap opens the pay result page once.
     */
    private final BaseActivityLifecycle lifecycle = new BaseActivityLifecycle() {
        @Override
        public void onActivityPaused(Activity paused) {
            if (paused == activity && thirdPay != null) {
                leftForPay = true;
            }
        }

        @Override
        public void onActivityResumed(Activity resumed) {
            if (resumed == activity && thirdPay != null && leftForPay) {
                ThridPay pay = thirdPay;
                thirdPay = null;
                leftForPay = false;
                pay.onActivityResume();
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                stopListeningPay();
            }
        }
    };

    private void startListeningPay() {
        if (payListening) {
            return;
        }
        payListening = true;
        try {
            BusProvider.getInstance().register(payResultReceiver);
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopListeningPay() {
        if (!payListening) {
            return;
        }
        payListening = false;
        try {
            BusProvider.getInstance().unregister(payResultReceiver);
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
