/*
 * Holds one selectable author choice; is_select is 1 when selected, and any other value reads as
 * unselected.
 */
package com.dalberix.dxw.bigv.complaits.bean;

import com.dalberix.library.bean.NoProguard;

public class ComplainAuthorItem extends NoProguard {

    public String id;
    public String name;
    public int is_select;

    public boolean isSelect() {
        return is_select == 1;
    }

    public void setSelect(boolean isSelect) {
        this.is_select = isSelect ? 1 : 0;
    }
}
