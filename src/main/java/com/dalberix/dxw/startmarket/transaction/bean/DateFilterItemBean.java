/*
 * Holds an int, current, and two strings, t and v, which default to empty.
 */
package com.dalberix.dxw.startmarket.transaction.bean;

import com.dalberix.library.bean.NoProguard;

public class DateFilterItemBean extends NoProguard {
    public int current;
    public String t = "";
    public String v = "";
}
