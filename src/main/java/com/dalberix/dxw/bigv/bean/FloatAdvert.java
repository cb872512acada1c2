package com.dalberix.dxw.bigv.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 浮动广告 on the video topic page: an icon, a type label, an html title and description, and
 * where a tap leads.
 */
public class FloatAdvert extends NoProguard {
    public String icon;
    public String type;
    public String content;
    public String desc;
    public Param param;
}
