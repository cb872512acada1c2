package com.dalberix.dxw.bigv.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextPair;
import com.dalberix.library.bean.TextPair2;
import com.dalberix.library.bean.TextWithColor2Bean;

import java.util.Map;

/**
 * 直播提醒: one upcoming or running live session, shown as a pop-up or a banner with a countdown
 * to its start and a button that reserves it or opens it.
 */
public class LiveTipData extends NoProguard {
    public String name;
    public String title;
    /**
     * 标题尾部标签图片的地址.
     */
    public String tag;
    public TextWithColor2Bean title_tips;
    /**
     * 开播日期 (left) and 时间 (right).
     */
    public TextPair2 center_text;
    /**
     * 距开播秒数: above 0 counts down, 0 means the live has started. The countdown decrements it.
     */
    public int last_time;
    public String last_time_desc;
    public String play_tips;
    public String button_text;
    public TextPair subscribe_tips;
    /**
     * 进入直播间.
     */
    public Param param;
    /**
     * 预约请求参数.
     */
    public Map<String, String> request_param;
    /**
     * 广告统计参数.
     */
    public Param ev_param;
    public int is_subscribe; // 1 已订阅
    public int is_reserve;   // 1 已预约

    public boolean isSubscribe() {
        return is_subscribe == 1;
    }

    public boolean isReserved() {
        return is_reserve == 1;
    }

    public void setReserve(boolean reserve) {
        is_reserve = reserve ? 1 : 0;
    }
}
