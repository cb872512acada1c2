/*
 * Holds two string fields that start empty rather than null.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.dalberix.library.bean.NoProguard;

public class HeadItem extends NoProguard {
    public String t = "";
    public String num = "";
}
