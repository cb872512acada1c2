/*
 * Stock name, zdf and color strings, each empty by default.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

public class SameStockInfo extends NoProguard {
    public String name = "";
    public String zdf = "";
    public String color = "";
}
