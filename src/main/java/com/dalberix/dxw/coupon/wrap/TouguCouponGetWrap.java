/*
 * Offers coupons for one type. start loads the list and opens a CouponGetDialog; onGet claims a
 * coupon by its id; onUse closes the dialog and forwards the chosen coupon. Its fields, requests
 * and callbacks follow CouponGetWrap step for step. The shared state is the held dialog and the
 * optional CouponGetEvent listener, and both are read when callbacks run.
 */
package com.dalberix.dxw.coupon.wrap;

import android.text.TextUtils;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.base.BaseSubscriber;
import com.dalberix.dxw.base.net.okhttp.HttpHelper;
import com.dalberix.dxw.coupon.adapter.CouponAdapter;
import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.dxw.coupon.bean.CouponListData;
import com.dalberix.dxw.coupon.bean.ReceiveCouponData;
import com.dalberix.dxw.coupon.dialog.CouponGetDialog;
import com.dalberix.dxw.utils.ToastUtils;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.listener.OperateListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投顾优惠券
 */
public class TouguCouponGetWrap {

    private BaseActivity activity;
    private String type;
    /**
     * Replaced for each non-empty list; a dialog still showing is dismissed first.
     */
    private CouponGetDialog dialog;
    private CouponGetEvent eventListener;

    public TouguCouponGetWrap(BaseActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void setmEventListener(CouponGetEvent mEventListener) {
        this.eventListener = mEventListener;
    }

    public void start() {
        // Returns early on a null or empty type and makes no request.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Map<String, String> param = new HashMap();
        param.put("type", type);
        HttpHelper.getInstance().getProductCouponData(param, new BaseSubscriber<ResBean<CouponListData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<CouponListData> value) {
                // A successful response opens the dialog; otherwise the response message is
                // toasted.
                if (value.isSuccess()) {
                    showCouponDialog(value.getData().list);
                } else {
                    ToastUtils.showSingleToast(value.getMsg());
                }
            }
        });
    }

    private void requestCoupon(String coupon_id, OperateListener<CouponBean> operateListener) {
        // With no id there is no request, so no callbacks run.
        if (TextUtils.isEmpty(coupon_id)) {
            return;
        }
        Map<String, String> param = new HashMap();
        param.put("coupon_id", coupon_id);
        HttpHelper.getInstance().postReceiveCoupon(param, new BaseSubscriber<ResBean<ReceiveCouponData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<ReceiveCouponData> value) {
                // On success the order is a fixed toast, then onReceived, then the per-item
                // listener with the coupon from the response.
                if (value.isSuccess()) {
                    ToastUtils.showSingleToast("领取成功");
                    if (eventListener != null) {
                        eventListener.onReceived();
                    }
                    if (operateListener != null) {
                        operateListener.onSuccess(value.getData().coupon);
                    }

                } else {
                    ToastUtils.showSingleToast(value.getMsg());
                }
            }
        });

    }

    private void showCouponDialog(List<CouponBean> list) {
        // A null or empty list leaves any current dialog untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CouponGetDialog(activity, list, new CouponAdapter.Event() {
            @Override
            public void onGet(CouponBean item, OperateListener<CouponBean> listener) {
                // isSingle picks which of two click names is reported, and the report happens
                // before the claim request.
                if (item.isSingle()) {
                    activity.reportClickEvent("click_lingqu_youhuiquan");
                } else {
                    activity.reportClickEvent("click_qiang_youhuiquan");
                }
                requestCoupon(item.id, listener);
            }

            @Override
            public void onUse(CouponBean item) {
                // dialog is read at click time, so it refers to the most recently built dialog.
                dialog.dismiss();
                if (eventListener != null) {
                    eventListener.onGotoUse(item);
                }
            }
        });
        dialog.show();

    }

}
