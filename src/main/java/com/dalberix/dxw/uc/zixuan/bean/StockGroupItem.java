/*
 * One group choice for a stock: it counts as selected when is_check is 1, or it is an add
 * placeholder when isAdd is set.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 个股分组
 */
public class StockGroupItem extends NoProguard {

    // 是否选中（1=是,0=否）
    public int is_check;

    public String group_id;

    public String text;

    // 是否新增整体空间（加号）
    public boolean isAdd;

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isSelected(){
        return is_check == 1;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void revertSelect() {
        // Any value other than 1 becomes 1.
        is_check = isSelected() ? 0:1;
    }
}
