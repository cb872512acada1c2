/*
 * Header for a SubHisBean group: date, description and its color, all empty by default.
 */
package com.dalberix.dxw.homepage.citystock.history.bean;

import com.dalberix.library.bean.NoProguard;

public class SubHisHeadBean extends NoProguard{
    public String date = "";
    public String desc = "";
    public String descColor = "";
}
