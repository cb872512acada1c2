/*
 * Holds one order as parsed for the order list: its gateway, display text, nested payment
 * parameters and a remaining-time counter that countDown lowers by one per call. The Status
 * constants give names to values of the int status field.
 */
package com.dalberix.dxw.pay.order.bean;

import com.dalberix.dxw.pay.bean.ProductGift;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.SimpleKeyValue;

import java.util.List;

public class OrderItem extends NoProguard {
	public static final int StatusToBePaid = 0;
	public static final int StatusPaid = 1;
	public static final int StatusCanceled = 2;
	public static final int StatusRefunded = 3;

	public String gateway;
	public String order_id;
	public String name;
	public String icon;
	public String order_tips;
	public String operation_time;
	public String last_pay;
	public String coupon_tips;
	public String order_text;

	public int status;
	public int last_time;
	public Param param;
	public Param sign_param;
	public Param pay_param;
	public List<SimpleKeyValue> info_list;
	public SubscribeInfo subscribe;
	public ProductGift gift_product;

	/**
	 * 倒计时
	 */
	public void countDown() {
		// Stops at zero: a value of 1 becomes 0 on one call, and later calls leave it at 0, as
		// they leave any negative start unchanged.
		if (last_time <= 0) {
			return;
		}
		last_time--;
	}

	/**
	 * 是微信订单
	 */
	public boolean isWxOrder() {
		// Exact, case-sensitive match, so a null or differently cased gateway gives false.
		return "wxpay".equals(gateway);
	}
}
