/*
 * Pairs a tag with a HashMap of string parameters, both set in the constructor; getParam returns
 * that same map, so edits to it show here.
 */
package com.dalberix.dxw.base.event.eventdetail;

import java.util.HashMap;

public class EventDetailPay {
    private String tag;
    private HashMap<String, String> param;
    public EventDetailPay(String tag, HashMap<String, String> param){
        this.tag = tag;
        this.param = param;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    public String getTag() {
        return tag;
    }
}
