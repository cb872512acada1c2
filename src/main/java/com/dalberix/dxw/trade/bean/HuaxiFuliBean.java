/*
 * Groups the display strings for one event block (title, event_desc, tips, time_desc) with an
 * event image, its Param and a TextParam button.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

public class HuaxiFuliBean extends NoProguard {
    public String title;
    public String event_desc;
    public String tips;
    public String time_desc;
    public Param img_param;
    public String event_img;
    public TextParam button;
}
