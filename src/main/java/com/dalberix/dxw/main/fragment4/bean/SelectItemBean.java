/*
 * Filter option with t and v strings and an int current flag.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

public class SelectItemBean extends NoProguard {
    public String t = "";
    public String v = "";
    public int current; // 是否当前的 1 是  0 否
}
