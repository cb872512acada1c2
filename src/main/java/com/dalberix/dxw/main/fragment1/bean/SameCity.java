/*
 * Section data whose title, date, more and null_text default to empty strings; its list of
 * SameCityList groups may be null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SameCity extends NoProguard {
    public String title = "";
    public String date = "";
    public String more = "";
    public String null_text = "";

    public List<SameCityList> list;
}
