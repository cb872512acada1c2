/*
 * Plain data holder for a coupon banner: text labels, a channel string and a string list.
 */
package com.dalberix.dxw.coupon.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CouponBannerData extends NoProguard{
    public String type;
    public String title;
    public String right_text;
    public String subscribe_channel;
    public List<String> list;
}
