/*
 * A filter entry whose flags are ints, where only the value 1 counts as true, and whose list field
 * holds nested child items of the same type; the helper methods read and write those flags as
 * booleans.
 */
package com.dalberix.dxw.stock.rank.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class RankFilterItem extends NoProguard {
    public String id;
    public String name;
    public int is_checked = 0;
    public int is_single_mode = 0; // 1 单选模式,
    public int edit_type = 0;// editBK 1

    public String value_min;
    public String value_max;

    public String min;
    public String max;


    public int is_default = 0;
    public List<RankFilterItem> list;

    public boolean isSelect() {
        return is_checked == 1;
    }

    public boolean isEditBkMode() {
        return edit_type == 1;
    }

    public void revertSelect() {
        // Any value other than 1 counts as unselected, so an is_checked of 2 becomes 1 here, and 1
        // becomes 0.
        is_checked = isSelect() ? 0 : 1;
    }

    public boolean isSingleMode() {
        return is_single_mode == 1;
    }

    public boolean isDefault() {
        return is_default == 1;
    }

    public void setSelect(boolean select) {
        this.is_checked = select ? 1 : 0;
    }
}
