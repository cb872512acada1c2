/*
 * Date option with t and v strings and an int current marker.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class DateSelectItemBean extends NoProguard {

    public String t = "";
    public String v = "";
    public int current;
}
