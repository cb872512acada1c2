/*
 * One row's name, value and color, each defaulting to an empty string, plus a para map that starts
 * null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class SameCityListItem extends NoProguard {
    public String name = "";
    public String value = "";
    public String color = "";
    public Map<String, String> para = null;
}
