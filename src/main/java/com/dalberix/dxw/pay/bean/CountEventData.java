/*
 * Plain data: a last_time number, its description text and an image_event string.
 */
package com.dalberix.dxw.pay.bean;

import com.dalberix.library.bean.NoProguard;

public class CountEventData extends NoProguard {

    public String last_time_desc;
    public int last_time;
    public String image_event;
}
