/*
 * Tips bean extended with subscription info for a paid reservation result.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.Tips;

public class ReserveTips extends Tips {
    public SubscribeInfo subscribe; // 付费预约结果页
}
