/*
 * Wraps the single CouponBean carried in a receive-coupon response.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.NoProguard;

public class ReceiveCouponData extends NoProguard {
    public CouponBean coupon;
}
