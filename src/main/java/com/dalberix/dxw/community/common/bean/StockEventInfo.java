/*
 * Describes a stock event: stock name, code and percent, the event time, a title and content each
 * with its own param, and image tags.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.common.bean.ImageTag;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class StockEventInfo extends NoProguard {


    public String name;
    public String code;
    public String percent;
    public String event_time;
    public String title;
    public Param title_param;
    public String content;
    public Param detail_param;
    public List<ImageTag> tags;

}
