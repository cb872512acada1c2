/*
 * Head of a SameCityList group. Its name, text and color default to empty, while its SCHeadList
 * entries and para map stay null unless filled.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class SameCityHead extends NoProguard {
    public String name = "";
    public String text = "";
    public String color = "";

    public List<SCHeadList> list = null;
    public Map<String, String> para = null;
}
