/*
 * Wraps an ArrayList of HeadInfoBean entries; the getter returns that same list, so any edit to it
 * is seen by every holder of this event.
 */
package com.dalberix.dxw.base.event.ranklist;

import com.dalberix.dxw.stock.bean.HeadInfoBean;

import java.util.ArrayList;

public class ResetSortedEvent {
    private ArrayList<HeadInfoBean> headInfoList;

    public ResetSortedEvent(ArrayList<HeadInfoBean> headInfoList) {
        this.headInfoList = headInfoList;
    }

    public ArrayList<HeadInfoBean> getHeadInfoList() {
        return headInfoList;
    }
}
