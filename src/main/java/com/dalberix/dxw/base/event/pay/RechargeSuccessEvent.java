/*
 * Carries three optional public payload objects: tips, coupon and a WxAddTips parameter; the
 * no-argument constructor leaves all three null, while the three-argument one stores them by
 * reference.
 */
package com.dalberix.dxw.base.event.pay;

import com.dalberix.dxw.account.bean.WxAddTips;
import com.dalberix.dxw.pay.bean.GiftCouponData;
import com.dalberix.dxw.pay.bean.PaySuccessTips;

public class RechargeSuccessEvent {
    public RechargeSuccessEvent() {
    }

    public PaySuccessTips tips;
    public GiftCouponData coupon;
    public WxAddTips wx_param;

    public RechargeSuccessEvent(PaySuccessTips tips, GiftCouponData coupon, WxAddTips wx_param) {
        this.tips = tips;
        this.coupon = coupon;
        this.wx_param = wx_param;
    }
}
