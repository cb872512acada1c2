/*
 * Plain entry of three strings, each empty by default.
 */
package com.dalberix.dxw.stock.detail.bean;

import com.dalberix.library.bean.NoProguard;

public class GuxingHeaderItem extends NoProguard {
    public String t = "";
    public String num = "";
    public String color = "";
}
