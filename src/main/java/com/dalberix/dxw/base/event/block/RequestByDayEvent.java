/*
 * Pairs a tag string with a day string, both set once in the constructor and exposed only through
 * getters.
 */
package com.dalberix.dxw.base.event.block;

public class RequestByDayEvent {
    private String tag;
    private String day;

    public RequestByDayEvent(String tag, String day) {
        this.tag = tag;
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public String getTag() {
        return tag;
    }
}
