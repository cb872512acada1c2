package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.dxw.common.tips.PayTips;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

/**
 * 主力持仓免费interface
 */
public class SubscribeZlcc extends NoProguard {
    /**  is_subscribe_zlcc string 是否已订阅：1、0 */public String is_subscribe_zlcc = "";
    /**  zx_pay obj 直销按钮 */ public SubscribeInfo zx_pay;
    /**  subscribe_tips 订阅提示（纯文本展示, user_level<=1 或者过期显示) 按钮对象，充值余额 等级支付按钮等*/public PayTips subscribe_tips;
}
