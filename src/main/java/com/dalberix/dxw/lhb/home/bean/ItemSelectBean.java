/*
 * Holds one selectable option's value and whether it is currently checked.
 */
package com.dalberix.dxw.lhb.home.bean;

import com.dalberix.library.bean.NoProguard;

public class ItemSelectBean extends NoProguard{
    /**
     * 值
     */
    public String value = "";

    /**
     * 是否选中
     */
    public boolean isChecked = false;
}
