package com.dalberix.dxw.pay.thirdpay;

import com.dalberix.dxw.pay.bean.SubscribeInfo;

import java.util.Map;

/**
 * qcg 第三方做支付
 * 
 *
 */
public interface ThridPay {
	/**
	 * 向服务器获取订单信息并发起支付
	 * @param payInfo
	 * @param extraParams 额外参数
	 */
	void startPay(SubscribeInfo payInfo, Map<String, String> extraParams);
	
	/**
	 * Called by the host on activity resume; WXPayWrap opens the result screen from here.
	 */
	void onActivityResume();
}
