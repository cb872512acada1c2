/*
 * One module entry whose icon, text, type and url default to empty strings, and whose para map
 * defaults to null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class Modules extends NoProguard {
    public String icon = "";
    public String text = "";
    public String type = "";
    public String url = "";
    public HashMap<String, String> para = null;
}
