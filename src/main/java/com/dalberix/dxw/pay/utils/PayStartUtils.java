/*
 * Starts payments and handles what follows them. A payment goes either through WeChat or Alipay
 * with the order data, or through a subscription flow chosen by channel. When the order asks for a
 * gift-coupon check, an activity lifecycle callback waits for the paying activity to resume, asks
 * the server for the order's result once, and then shows the coupon and WeChat dialogs. Every
 * lifecycle callback registered here unregisters itself on the first matching resume or on
 * destroy, so none stays attached to the application.
 */
package com.dalberix.dxw.pay.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalberix.dxw.account.bean.WxAddTips;
import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.dxw.base.listener.BaseActivityLifecycle;
import com.dalberix.dxw.base.manage.ActivityStackManager;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.homepage.kingregion.wrap.PayWrap;
import com.dalberix.dxw.pay.bean.GiftCouponData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.help.TouguUtil;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;
import com.dalberix.dxw.uc.payresult.bean.PayResultData;
import com.dalberix.dxw.uc.rewardauthor.bean.PayOrderData;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.Map;

public class PayStartUtils {

    /**
     * Queries the result by order_id only. A failed response passes its msg to onError. A
     * successful one reaches onSuccess only when status is "1", so any other status gives no
     * callback at all.
     */
    private static void queryPayResult(PayOrderData.DataBean dataBean, OperateListener<PayResultData.Data> listener){
        HashMap<String, String> values = new HashMap<>(3);
        values.put("order_id", dataBean.getOrder_id());
        HttpHelper.getInstance().getPayResultDataNew(values, new BaseSubscriber<PayResultData>(null, false) {
            @Override
            public void onSuccess(PayResultData data) {
                if (!data.isSuccess()) {
                    listener.onError(data.msg);
                    return;
                }
                if ("1".equals(data.data.status)){
                    listener.onSuccess(data.data);
                }
            }
        });
    }

    /**
     * Defers both dialogs until the given activity next resumes, then unregisters. If the activity
     * is destroyed first, the callback is removed and nothing is shown.
     */
    private static void showDialogsOnResume(BaseActivity activity, GiftCouponData giftCouponData, WxAddTips wxAddTips) {
        if(activity == null){
            return;
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle(){
            @Override
            public void onActivityResumed(Activity resumedActivity) {
                super.onActivityResumed(resumedActivity);
                if (activity == resumedActivity){
                    PayDialogUtils.showGiftCouponDialog(activity, giftCouponData);
                    PayDialogUtils.showWxAddDialog(activity, wxAddTips);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyedActivity) {
                super.onActivityDestroyed(destroyedActivity);
                if (activity == destroyedActivity){
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });

    }

    public static void platPay(final BaseActivity activity, String gateway, Map<String, String> payDataMap) {
        // Works on a copy so the removals below leave the caller's map unchanged.
        Map<String, String> map = new HashMap<>(payDataMap);
        PayOrderData.DataBean dataBean = new PayOrderData.DataBean();
        dataBean.gateway = gateway;
        dataBean.order_info = map.remove("order_info");
        // Only the exact string "1" turns the check on; a missing key or any other value gives 0.
        dataBean.is_check_gift_coupon = "1".equals(map.remove("is_check_gift_coupon")) ? 1 : 0;

        Gson gson = GsonHelper.getGson();
        // The keys left after the removals are turned into JSON and parsed into PayDataBean, so
        // they must match that bean's field names; unknown keys are dropped by the parse.
        String dataJson = gson.toJson(map);
        PayOrderData.DataBean.PayDataBean payDataBean = gson.fromJson(dataJson, PayOrderData.DataBean.PayDataBean.class);
        dataBean.setPay_data(payDataBean);
        platPay(activity, dataBean, false);
    }

    /**
     * Opens a pay flow from a key-value map. It needs a non-empty subscribe_id, picks the Tougu or
     * the general option dialog by channel, and ignores the payment result because every callback
     * is empty.
     */
    public static void showPayDialog(BaseActivity activity, Map<String, String> data) {
        if (data == null) {
            return;
        }
        SubscribeInfo subscribeInfo = new SubscribeInfo();
        subscribeInfo.id = data.get("subscribe_id");
        subscribeInfo.subscribe_channel = data.get("subscribe_channel");
        if (TextUtils.isEmpty(subscribeInfo.id)) {
            return;
        }

        if (!subscribeInfo.isChannelTougu()) {
            activity.showPayOptionDialog(subscribeInfo.id, subscribeInfo.param, new PayWrap.PayEvent() {
                @Override
                public void paySuccess(PaySuccessTips tips) {

                }

                @Override
                public void rechargeSuccess() {

                }
            });
        } else {
            TouguUtil.startPay(activity, subscribeInfo.id, new TouguPayWrap.Event() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onContinueWindTestAndSign() {

                }
            });
        }
    }

    /**
     * Routes by the channel in the same way as showPayDialog but reports success to the optional
     * listener with a null value. subscribeInfo must not be null.
     */
    public static void startPay(BaseActivity activity, SubscribeInfo subscribeInfo, OperateListener operateListener) {
            if (subscribeInfo.isChannelTougu()) {
                TouguUtil.startPay(activity, subscribeInfo.id, new TouguPayWrap.Event() {
                    @Override
                    public void onSuccess() {
                        if (operateListener != null) {
                            operateListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onContinueWindTestAndSign() {

                    }
                });
            } else {
                PayWrap.PayEvent payEvent = new PayWrap.PayEvent() {
                    @Override
                    public void paySuccess(PaySuccessTips tips) {
                        if (operateListener != null) {
                            operateListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void rechargeSuccess() {

                    }
                };
                activity.showPayOptionDialog(subscribeInfo.id, subscribeInfo.param, payEvent);
            }
    }

    /**
     * Hands the order to WeChat or Alipay, then returns at once unless the gift-coupon check is
     * on. In that case the result is queried when this activity next resumes, that is, once the
     * user is back from the payment app.
     */
    public static void platPay(final BaseActivity activity, final PayOrderData.DataBean dataBean, final boolean finishOnSuccess) {
        if (activity == null || dataBean == null) {
            return;
        }
        if (dataBean.isWx()) {
            PlatPayUtils.wxPay(activity, dataBean.getPay_data());
        } else {
            PlatPayUtils.aliPay(activity, dataBean);
        }
        if (!dataBean.isCheckGiftCoupon()){
            return;
        }
        final OperateListener<PayResultData.Data> listener = new OperateListener<PayResultData.Data>() {
            @Override
            public void onError(String errorDesc) {

            }

            @Override
            public void onSuccess(PayResultData.Data data) {
                if (finishOnSuccess){
                    // With finishOnSuccess, the dialogs are attached to the activity returned by
                    // getLast2() and shown when it resumes, since this activity finishes right
                    // away; a null activity there means no dialogs.
                    showDialogsOnResume(ActivityStackManager.getInstance().getLast2(), data.coupon, data.wx_param);
                    activity.finish();
                } else {
                    PayDialogUtils.showGiftCouponDialog(activity, data.coupon);
                    PayDialogUtils.showWxAddDialog(activity, data.wx_param);
                }
            }
        };
        // The callback compares against the captured activity, so resumes of any other activity
        // are ignored.
        activity.getApplication().registerActivityLifecycleCallbacks(new BaseActivityLifecycle(){

            @Override
            public void onActivityResumed(Activity resumedActivity) {
                super.onActivityResumed(resumedActivity);
                if (resumedActivity == activity){
                    queryPayResult(dataBean, listener);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyedActivity) {
                super.onActivityDestroyed(destroyedActivity);
                if (destroyedActivity == activity){
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

}
