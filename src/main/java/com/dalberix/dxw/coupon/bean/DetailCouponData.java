/*
 * Data holder with a single list of CouponBean entries.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class DetailCouponData extends NoProguard {
    public List<CouponBean> list;
}
