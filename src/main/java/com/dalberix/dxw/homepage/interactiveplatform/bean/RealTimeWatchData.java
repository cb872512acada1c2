/*
 * Plain data holder with an id, a TeachBean intro, lists of KeyWord and RecordContentInfo, a
 * SubscribeInfo, and text and payment fields. is_dy starts at 1 and keeps that value unless
 * something assigns it.
 */
package com.dalberix.dxw.homepage.interactiveplatform.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RealTimeWatchData extends NoProguard {
    public String id;
    public TeachBean usage_intro;

    // 关键字
    public List<KeyWord> kw;
    // 订阅信息
    public SubscribeInfo subscribe;
    // 是否订阅
    public int is_dy = 1;
    // 列表
    public List<RecordContentInfo> list;
    // 顶部提示
    public String text;
    //按钮文字
    public String btn_t;
    //金额
    public String cash;
    //支付类型
    public int pay_type;
    //支付金额
    public int amount;
}
