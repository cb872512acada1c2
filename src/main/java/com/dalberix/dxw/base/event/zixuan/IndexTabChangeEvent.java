/*
 * Carries one IndexTabChangeBean given to the constructor and returns that same reference from its
 * getter, with no setter and no null check.
 */
package com.dalberix.dxw.base.event.zixuan;

import com.dalberix.dxw.h5.bean.IndexTabChangeBean;

public class IndexTabChangeEvent {
    private IndexTabChangeBean indexTabChange;

    public IndexTabChangeEvent(IndexTabChangeBean indexTabChange) {
        this.indexTabChange = indexTabChange;
    }

    public IndexTabChangeBean getIndexTabChange() {
        return indexTabChange;
    }
}
