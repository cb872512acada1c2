/*
 * Runs a coupon offer flow for one type. start fetches the coupon list and shows it in a
 * CouponGetDialog, and each claim from the dialog posts that coupon's id. A successful claim shows
 * a toast, notifies the CouponGetEvent listener, and then hands the returned coupon to the
 * per-item listener that the dialog passed in. Choosing a coupon to use closes the dialog and
 * forwards the item. The listener is read only when a callback fires, and it is skipped while
 * null.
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

public class CouponGetWrap {

    private BaseActivity activity;
    private String type;
    /**
     * Kept so that a later list can dismiss the dialog still showing before a new one opens.
     */
    private CouponGetDialog dialog;
    private CouponGetEvent eventListener;

    public CouponGetWrap(BaseActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public void setmEventListener(CouponGetEvent mEventListener) {
        this.eventListener = mEventListener;
    }

    public void start() {
        // A null or empty type returns before any request, so no dialog opens.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Map<String, String> param = new HashMap();
        param.put("type", type);
        HttpHelper.getInstance().getProductCouponData(param, new BaseSubscriber<ResBean<CouponListData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<CouponListData> value) {
                // On failure only the server message is toasted, and no dialog opens.
                if (value.isSuccess()) {
                    showCouponDialog(value.getData().list);
                } else {
                    ToastUtils.showSingleToast(value.getMsg());
                }
            }
        });
    }

    private void requestCoupon(String coupon_id, OperateListener<CouponBean> operateListener) {
        // An empty id ends here, so neither listener is called.
        if (TextUtils.isEmpty(coupon_id)) {
            return;
        }
        Map<String, String> param = new HashMap();
        param.put("coupon_id", coupon_id);
        HttpHelper.getInstance().postReceiveCoupon(param, new BaseSubscriber<ResBean<ReceiveCouponData>>(activity, false) {
            @Override
            public void onSuccess(ResBean<ReceiveCouponData> value) {
                if (value.isSuccess()) {
                    ToastUtils.showSingleToast("领取成功");
                    // The event listener is called first, then the per-item listener receives the
                    // coupon from the response.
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
        // With nothing to offer, no dialog opens and any open one stays as it is.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CouponGetDialog(activity, list, new CouponAdapter.Event() {
            @Override
            public void onGet(CouponBean item, OperateListener<CouponBean> listener) {
                // The click is reported before the claim request, so it is recorded even when the
                // request is skipped or fails.
                if (item.isSingle()) {
                    activity.reportClickEvent("click_lingqu_youhuiquan");
                } else {
                    activity.reportClickEvent("click_qiang_youhuiquan");
                }
                requestCoupon(item.id, listener);
            }

            @Override
            public void onUse(CouponBean item) {
                // Closes whichever dialog the field holds at click time, then passes the item on.
                dialog.dismiss();
                if (eventListener != null) {
                    eventListener.onGotoUse(item);
                }
            }
        });
        dialog.show();

    }

}
