/*
 * Holds one date string for a group header, empty by default.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

public class Head extends NoProguard {
    public String date = "";
}
