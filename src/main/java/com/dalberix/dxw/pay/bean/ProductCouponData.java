/*
 * Describes a product's coupon state with an int type and a coupon list. Each predicate tests one
 * type value, and type 3 is split further by the list.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.dxw.coupon.bean.CouponBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TagBean;

import java.util.List;

public class ProductCouponData extends NoProguard {

    //优惠券的类型：1、2、3、4
    public int type;
    public String text;
    //优惠券信息列表
    public List<CouponBean> list;
    public TagBean icon;
    public Param param;

    public boolean isProductNoneCoupon() {
        return type == 1;
    }

    //需要领取优惠券
    public boolean isNeedGetCoupon() {
        return type == 2;
    }

    //已领取且有匹配的优惠券
    public boolean isCouponGetedAndHasMatched() {
        // For type 3, a null or empty list means not matched and one or more items means matched.
        // Exactly one of the two predicates holds.
        return type == 3 && list != null && list.size() > 0;
    }

    //已领取但没有匹配的优惠券
    public boolean isCouponGetedAndNotMatched() {
        return type == 3 && (list == null || list.size() == 0);
    }

    public boolean isProductPayGain() {
        return type == 4;
    }
}
