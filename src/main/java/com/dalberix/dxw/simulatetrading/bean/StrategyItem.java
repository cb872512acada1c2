/*
 * One entry in a strategy or policy-group list, either a data entry (TypeData) or the add-new slot
 * (TypeAdd). Server int flags are read as booleans where only 1 counts as true. setSelect writes 1
 * or 0 back into current, so the selection can be changed locally.
 */
package com.dalberix.dxw.simulatetrading.bean;

import com.dalberix.library.bean.NoProguard;

public class StrategyItem extends NoProguard {
    public static final int TypeData = 0;
    public static final int TypeAdd = 1;
    public String id;
    public String name;
    public int can_sell_num;
    // 是否示编辑按钮 1 显示 0 不显示
    public int enable_edit;
    // 当前组合是否选中 1 选中 0 不选中
    public int current;
    // 0 无,1 新增策略
    public int type;

    /**
     * 是否是添加模块
     * @return
     */
    public boolean isTypeAdd() {
        // Any type other than 1 is treated as a data entry, including unexpected values.
        return type == TypeAdd;
    }

    /**
     * 是否选中
     * @return
     */
    public boolean isSelected() {
        return current == 1;
    }

    /**
     * 策略是否能编辑
     * @return
     */
    public boolean isEnableEdit() {
        return enable_edit == 1;
    }

    /**
     * 设置是否选中
     * @param isSelected
     */
    public void setSelect(boolean isSelected) {
        current = isSelected ? 1 : 0;
    }
}
