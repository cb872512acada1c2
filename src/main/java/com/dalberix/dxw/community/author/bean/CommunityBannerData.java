package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

/**
 * Banner content: text, a button label with its end time, and subscription info used for renewal.
 */
public class CommunityBannerData extends NoProguard {
    public String text;
    public String btn_text;
    public String btn_end_time; // 截止时间
    public SubscribeInfo subscribe; // 续费时候
}
