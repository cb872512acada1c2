/*
 * Plain holder for a push target's url, type and refer strings; the constructor takes them in that
 * order and leaves obj unset.
 */
package com.dalberix.dxw.sns.push.bean;

public class PushInfo {
    public String type;
    public String url;
    public String obj;
    public String refer;

    public PushInfo(String url, String type, String refer) {
        this.type = type;
        this.url = url;
        this.refer = refer;
    }
}
