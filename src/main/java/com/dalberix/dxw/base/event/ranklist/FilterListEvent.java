/*
 * Wraps one RankListSetFilterBean, set in the constructor and returned by the getter as the same
 * object.
 */
package com.dalberix.dxw.base.event.ranklist;

import com.dalberix.dxw.stock.ranklist.bean.RankListSetFilterBean;

public class FilterListEvent {
    private RankListSetFilterBean bean;

    public FilterListEvent(RankListSetFilterBean bean) {
        this.bean = bean;
    }

    public RankListSetFilterBean getBean() {
        return bean;
    }
}
