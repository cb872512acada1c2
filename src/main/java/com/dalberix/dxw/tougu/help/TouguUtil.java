package com.dalberix.dxw.tougu.help;

import com.dalberix.dxw.base.BaseActivity;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.tougu.pay.TouguPayWrap;

/**
 * 投顾产品支付入口. Every start goes through BaseActivity.showTouguPayDialog, so a page keeps at
 * most one advisor pay flow open.
 */
public class TouguUtil {
    /**
     * The product's 订阅id (subscribe id) only; the product is an advisor product.
     */
    public static void startPay(BaseActivity activity, String subscribeId, TouguPayWrap.Event event) {
        if (activity == null) {
            return;
        }
        SubscribeInfo info = new SubscribeInfo();
        info.id = subscribeId == null ? "" : subscribeId;
        info.subscribe_channel = "1";
        activity.showTouguPayDialog(info, event);
    }

    /**
     * The subscribe info as the server sent it (a PayBoxData is one too). A null info starts
     * nothing.
     */
    public static void startPay(BaseActivity activity, SubscribeInfo info, TouguPayWrap.Event event) {
        if (activity == null || info == null) {
            return;
        }
        activity.showTouguPayDialog(info, event);
    }
}
