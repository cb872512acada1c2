/*
 * Data for one list-style choice: a name, two icon ints and is_select, where only the value 1
 * means selected.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 描述: 列表样式数据
 */

public class ListStyleItem extends NoProguard {
    public int is_select;
    public String name;
    public int icon;
    public int icon_select;

    public boolean isSelect() {
        return is_select == 1;
    }

    public void setSelect(boolean select) {
        is_select = select ? 1 : 0;
    }
}
