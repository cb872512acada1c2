/*
 * Groups event items for the from–to range, along with date and count strings. isIndex is true
 * only when type equals 0.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class KLineHotEventData extends NoProguard {
    public String date;
    public String count;
    public long from;
    public long to;
    public int type;    //事件类型 0：指数，1：个股
    public List<KLineEventItem> list;
    public boolean isIndex() {
        return type == 0;
    }
}
