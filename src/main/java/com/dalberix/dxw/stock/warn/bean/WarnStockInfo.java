/*
 * Holds a stock's name and code with four text fields, t1 to t4, and int colors for t2 and t4.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

public class WarnStockInfo extends NoProguard {
    public String name = "";
    public String code = "";

    public String t1 = "";
    public String t2 = "";
    public String t3 = "";
    public String t4 = "";

    public int t2_color;
    public int t4_color;
}
