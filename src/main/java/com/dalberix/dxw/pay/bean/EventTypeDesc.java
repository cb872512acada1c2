/*
 * Event description text and icon, with the line shown only for is_show_line 1.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

public class EventTypeDesc extends NoProguard {

    //1 展示竖线
    public int is_show_line;
    public String desc;
    public String icon;
}
