/*
 * Carries one ZiXuanChangeBean passed to the constructor and returns that same reference from its
 * getter, with no setter.
 */
package com.dalberix.dxw.base.event.zixuan;

import com.dalberix.dxw.main.fragment3.bean.ZiXuanChangeBean;

public class ZiXuanAddAndDeleteEvent {
    private ZiXuanChangeBean bean;

    public ZiXuanAddAndDeleteEvent(ZiXuanChangeBean bean) {
        this.bean = bean;
    }

    public ZiXuanChangeBean getBean() {
        return bean;
    }
}
