/*
 * Holds a stock code and name, empty by default, plus a checked flag.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

public class BaseStock extends NoProguard {
    public String code = "";
    public String name = "";

    public boolean checked = false;
}
