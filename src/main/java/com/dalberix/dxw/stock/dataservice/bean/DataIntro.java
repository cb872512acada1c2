/*
 * Intro entry with display text, a type, a URL and optional string parameters in param.
 */
package com.dalberix.dxw.stock.dataservice.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class DataIntro extends NoProguard{
    public String text = "";
    public String type = "";
    public String url = "";
    public HashMap<String, String> param;
}
