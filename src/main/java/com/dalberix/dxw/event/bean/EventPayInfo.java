package com.dalberix.dxw.event.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

/**
 * 付费事件的支付信息：amount 为价格、balance 为余额（龙币，分）；param 中带 type 与 reward_id
 */
public class EventPayInfo extends NoProguard {
    public int amount;
    public int balance;
    public Map<String, String> param;
}
