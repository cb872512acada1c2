/*
 * Carries a subscribe result made of an integer success code, a failure reason, SubscribeInfo
 * payment data and PayTips. The three constants give the codes 10000, 10001 and 10002, and
 * ZixuanResult and SalesDepartSubscribeResult extend this class without adding fields.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.common.tips.PayTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class ResSubscribeData extends NoProguard {

	public static final int AddSuccess = 10000;		// 添加成功
	public static final int NeedSubscribe = 10001;	// 跳转订阅
	public static final int AddFailed = 10002;		// 添加失败
	
	public int succ_code;
	public String zx_fail_reason = "";
	
	public SubscribeInfo zx_pay;

	public PayTips subscribe_tips;
}
