/*
 * Coupon list data that adds a usage_intro Param to the inherited list.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.Param;

public class MineCouponData extends CouponListData {
    public Param usage_intro;
}
