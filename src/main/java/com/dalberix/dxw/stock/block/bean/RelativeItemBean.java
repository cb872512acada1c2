/*
 * Holds four string fields, name, t, v and v_color, each starting empty.
 */
package com.dalberix.dxw.stock.block.bean;

import com.dalberix.library.bean.NoProguard;

public class RelativeItemBean extends NoProguard {
    public String name = "";
    public String t = "";
    public String v = "";
    public String v_color = "";
}
