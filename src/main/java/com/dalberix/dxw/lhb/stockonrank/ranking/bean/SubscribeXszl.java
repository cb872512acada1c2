package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.dxw.common.tips.PayTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

/**
 * 相似追龙免费interface
 */
public class SubscribeXszl extends NoProguard {
    /**  is_subscribe_similar_zhuli string 是否已订阅：1、0 */public String is_subscribe_similar_zhuli = "";
    /**  subscribe_similar_zhuli_amount string 订阅多少元（json里是string转number） */public String subscribe_similar_zhuli_amount = "";
    /**  balance_amount string 账户余额（json里是string转number） */public String balance_amount = "";
    /**  subscribe_type_name string 订阅服务名 */public String subscribe_type_name = "";
    /**  相似追龙按钮 zx_pay obj 追龙按钮对象 按钮对象，充值余额 等级支付按钮等 */ public SubscribeInfo zx_pay;
    /**  订阅说明（纯文本展示,user_level<=1 或者过期显示 */public PayTips subscribe_tips;
}
