/*
 * One row of three strings, name, p and je, each empty by default, plus a string map.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class MasukuraItem extends NoProguard {
    public String name = "";
    public String p = "";
    public String je = "";
    public HashMap<String, String> param;
}
