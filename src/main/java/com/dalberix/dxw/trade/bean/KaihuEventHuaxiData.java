/*
 * Holds one event section: a title, a colored description, award_expire_time kept as a raw String,
 * a list of EventImageBean entries and an event_url.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextWithColorBean;

import java.util.List;

public class KaihuEventHuaxiData extends NoProguard {

    public String title;
    public TextWithColorBean event_desc;

    public String award_expire_time;

    public List<EventImageBean> list;

    public String event_url;

}
