/*
 * One day group: a day string, a ZhuliSubscribeData for its subscribe prompt, and its ZhuliItem
 * rows.
 */
package com.dalberix.dxw.lhb.zhuli.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZhuliDayItem extends NoProguard{
    public String day;
    public ZhuliSubscribeData subscribe;
    public List<ZhuliItem> list;
}
