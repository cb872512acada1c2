/*
 * Root of a nested bean tree: a url string plus SameCityInfo groups, with the list null by
 * default.
 */
package com.dalberix.dxw.lhb.unitarycity.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SameCityAllInfo extends NoProguard {
    public String url = "";
    public List<SameCityInfo> list = null;
}
