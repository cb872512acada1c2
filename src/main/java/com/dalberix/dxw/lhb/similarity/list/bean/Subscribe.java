/*
 * Subscription prompt data for a list row: display text, a type name, payment tips and pay info
 * for the payment dialog, plus two amount strings.
 */
package com.dalberix.dxw.lhb.similarity.list.bean;

import com.dalberix.dxw.common.tips.PayTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

/**
 * 功能: 订阅
 */
public class Subscribe extends NoProguard {

    public String subscribe_text = ""; // 相似动力文字
    public String subscribe_type_name = ""; // 知力类型
    public PayTips subscribe_tips;
    public SubscribeInfo zx_pay;
    public String balance_amount = ""; // 余额支付多少钱
    public String subscribe_amount = ""; // 订阅需要多少钱

}
