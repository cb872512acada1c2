package com.dalberix.dxw.pay.bean;

import com.dalberix.dxw.coupon.bean.CouponBean;

/**
 * 支付弹框-礼包优惠券条目
 */
public class GiftCouponItem extends CouponBean {

}
