/*
 * Holds a list of coupons; CouponAllData and MineCouponData extend it.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CouponListData extends NoProguard{
    public List<CouponBean> list;
}
