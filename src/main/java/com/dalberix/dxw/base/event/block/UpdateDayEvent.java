/*
 * Pairs a tag string with a DayBean, both set by the constructor with no setters; the bean is
 * stored by reference, as passed in.
 */
package com.dalberix.dxw.base.event.block;

import com.dalberix.dxw.startmarket.block.bean.DayBean;

public class UpdateDayEvent {
    private String tag;
    private DayBean dayBean;
    public UpdateDayEvent(String tag, DayBean dayBean) {
        this.tag = tag;
        this.dayBean = dayBean;
    }

    public DayBean getDayBean() {
        return dayBean;
    }

    public String getTag() {
        return tag;
    }
}
