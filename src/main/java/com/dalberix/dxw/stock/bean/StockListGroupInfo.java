/*
 * A named group with a description and Param, compared to other groups by name.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class StockListGroupInfo extends NoProguard {

    public String name;
    public String desc;
    public Param param;

    /**
     * A null argument gives false. Otherwise only name decides equality, and this group's name
     * must be non-null.
     */
    public boolean isSameGroup(StockListGroupInfo groupInfo) {
        if (groupInfo == null) {
            return false;
        }

        return name.equals(groupInfo.name);
    }
}
