/*
 * Holds one event image entry: the image, an event_url, a float wh_radio and a Param named
 * img_param.
 */
package com.dalberix.dxw.trade.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class EventImageBean extends NoProguard {

    public String event_url;
    public float wh_radio;
    public String event_img;
    public Param img_param;


}
