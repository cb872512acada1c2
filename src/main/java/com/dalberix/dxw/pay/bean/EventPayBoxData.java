/*
 * Adds event fields to the pay dialog data: an event flag, a product name, an event description, a
 * gift bundle, a skin, a countdown and subscriber texts. isEvent and isYellowStyle are true only
 * for the value 1. Any other value, including the default 0, gives the plain, white-skin case.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.TextPair;

import java.util.List;

/**
 * 支付弹框的数据，带活动信息
 */
public class EventPayBoxData extends PayBoxData {

    //1节日活动 0普通会员
    public int is_event;
    //活动节日文案
    public String product_name;
    //活动说明
    public EventTypeDesc event_desc;
    //礼包信息
    public ProductGift gift_list;
    //弹框不同皮肤，0白色皮肤，1黄色皮肤
    public int skin_color;
    //倒计时秒数
    public int last_time;
    //弹框剩余时间
    public String last_time_desc;
    //订阅用户等
    public List<TextPair> subscribe_users;
    public TextPair subscribe_tips;

    public boolean isEvent() {
        return is_event == 1;
    }
    //黄色皮肤
    public boolean isYellowStyle() {
        return skin_color == 1;
    }

}
