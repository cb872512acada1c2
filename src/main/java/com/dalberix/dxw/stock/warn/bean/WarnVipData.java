/*
 * Holds price, unit, description and button text, a titled list of WarnVipItem points, an HTML
 * description, a usage intro and two separate SubscribeInfo fields, sub_info and subscribe.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class WarnVipData extends NoProguard {
    public String price = "";
    public String unit = "";
    public String desc = "";
    public String button_text = "";
    public List<WarnVipItem> list;
    public String list_title = "";
    public String html_desc;

    public TeachBean usage_intro;

    public SubscribeInfo sub_info;

    public SubscribeInfo subscribe;
}
