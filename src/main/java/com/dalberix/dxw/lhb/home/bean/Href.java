/*
 * Data holder for a link: display text, type, URL and an optional string parameter map.
 */
package com.dalberix.dxw.lhb.home.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class Href extends NoProguard {
    public String text = "";
    public String type = "";
    public String url = "";
    public HashMap<String,String> param;
}
