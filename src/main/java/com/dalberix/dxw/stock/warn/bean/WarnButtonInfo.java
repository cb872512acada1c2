/*
 * Holds a button's text and description, both empty by default.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

public class WarnButtonInfo extends NoProguard {
    public String text = "";
    public String desc = "";
}
