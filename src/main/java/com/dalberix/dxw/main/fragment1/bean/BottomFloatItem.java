/*
 * Text, sub-text and button label for the floating bottom bar, with a string parameter map.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class BottomFloatItem extends NoProguard {
    public String text;
    public String sub_text;
    public String button_text;
    public Map<String, String> param;
}
