/*
 * Holds the header strings of an event screen: three status texts, help text and help_telephone,
 * and an event image, plus Params for the status text and the image.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class KaihuEventHeaderData extends NoProguard {

    public String status_text;
    public String status_text2;

    public String help_telephone;
    public Param status_text_param;  // 点击后需要跳转的逻辑

    public String status_text_bottom;

    public String help_text;
    public String event_img;
    public Param event_img_param;

}
