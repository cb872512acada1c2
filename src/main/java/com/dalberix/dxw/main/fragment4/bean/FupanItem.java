/*
 * Base entry: name, code, ban label, colour string, int color_bg, percent, from/to strings and a
 * click Param. StockFupanItem extends it.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class FupanItem extends NoProguard {

    public String name;
    public String code;
    public String ban; // 板块或 3连板
    public String color;
    public int color_bg;
    public String percent;
    public String from;
    public String to;
    public Param param;

}
