/*
 * A TabItem with two extra string fields, both empty by default.
 */
package com.dalberix.dxw.lhb.realtimelhb.bean;

import com.dalberix.dxw.base.bean.TabItem;

public class FilterTabItem extends TabItem {
    public String t_attr = "";
    public String t_attr_color = "";
}
