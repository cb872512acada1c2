/*
 * A name, value and color text triple, each empty by default.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

public class SameListList extends NoProguard {
    public String name = "";
    public String value = "";
    public String color = "";
}
