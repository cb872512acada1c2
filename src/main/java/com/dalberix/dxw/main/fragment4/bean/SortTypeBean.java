/*
 * Sort option with t and v strings and an int act flag.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;

public class SortTypeBean extends NoProguard {
    public String t = "";
    public String v = "";
    public int act; // 是否当前排序
}
