/*
 * Wraps a list of HomePageBarBean items that the setter can replace after construction.
 */
package com.dalberix.dxw.base.event.event;

import com.dalberix.dxw.event.bean.HomePageBarBean;

import java.util.List;

public class HomeDataTitleEvent {
    private List<HomePageBarBean> barList;

    public HomeDataTitleEvent(List<HomePageBarBean> barList) {
        this.barList = barList;
    }

    /**
     * Returns the stored list itself, so callers share it.
     */
    public List<HomePageBarBean> getBarList() {
        return barList;
    }

    public void setBarList(List<HomePageBarBean> barList) {
        this.barList = barList;
    }
}
