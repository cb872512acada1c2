/*
 * Name, value and color strings for one head entry, each defaulting to empty.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

public class SCHeadList extends NoProguard {
    public String name = "";
    public String value = "";
    public String color = "";
}
