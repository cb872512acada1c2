/*
 * Callbacks from a coupon dialog: a coupon was received, or a coupon was picked for use.
 */
package com.dalberix.dxw.coupon.wrap;

import com.dalberix.dxw.coupon.bean.CouponBean;

public interface CouponGetEvent {
    void onReceived();

    void onGotoUse(CouponBean item);
}
