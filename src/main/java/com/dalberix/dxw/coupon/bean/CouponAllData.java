/*
 * All-coupons data: the inherited list plus title, tips and a usage_intro Param.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.Param;

public class CouponAllData extends CouponListData {
    public String title;
    public String tips;

    public Param usage_intro;
}
