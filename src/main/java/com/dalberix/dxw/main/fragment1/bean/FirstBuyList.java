/*
 * One row with a name and text, plus a string map para that defaults to null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class FirstBuyList extends NoProguard {
    public String name = "";
    public String text = "";
    public Map<String, String> para = null;
}
