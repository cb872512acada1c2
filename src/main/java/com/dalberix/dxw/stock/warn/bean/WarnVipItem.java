/*
 * Holds one list point: its color string, title and description.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

public class WarnVipItem extends NoProguard {
    public String point_color ="";
    public String title ="";
    public String desc ="";

}
