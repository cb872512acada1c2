/*
 * Describes one setting row: integer flags where only 1 counts as true, the list of selectable
 * values and a navigation param, with boolean helpers over the flags.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class SettingItem extends NoProguard {
    public String id; //指标id
    public String name; //名称
    public String title; //分组标题
    public int category;
    public int is_open; //是否打开
    public int enable_open; //可否打开 1：可打开 0：不可打开
    public int is_new; //是否为新
    public int enable_setting; //是否可设置：1：可设置
    public List<SettingTabItem> value_list;
    public Param param;


    public boolean isEnableSetting() {
        return enable_setting == 1;
    }

    public boolean isEnableOpen() {
        return enable_open == 1;
    }

    public boolean isOpen() {
        return is_open == 1;
    }

    /**
     * Stores false as 0 and true as 1.
     */
    public void setOpen(boolean open) {
        this.is_open = open ? 1 : 0;
    }

    /**
     * Any value other than 1, such as 2, counts as closed and so toggles to 1.
     */
    public void reverseOpen() {
        is_open = isOpen() ? 0 : 1;
    }
}
