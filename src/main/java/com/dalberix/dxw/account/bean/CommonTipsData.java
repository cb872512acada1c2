/*
 * Data holder for a tip card: icon, title, text, a time value with its display text, a colored
 * button, a background color, and two Param sets.
 */
package com.dalberix.dxw.account.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextWithColor2Bean;

public class CommonTipsData extends NoProguard {
    public String icon;
    public String title;
    public String text;
    public int last_time;
    public String last_time_desc;
    public TextWithColor2Bean button;
    public TextWithColor2Bean background_color;
    public Param param;
    public Param ev_param;
}
