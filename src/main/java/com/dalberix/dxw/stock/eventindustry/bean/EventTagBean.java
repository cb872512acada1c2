/*
 * Tag image entry: a url that starts as "", plus integer w and h.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.dalberix.library.bean.NoProguard;

public class EventTagBean extends NoProguard {
    public String url = "";
    public int w;
    public int h;
}
