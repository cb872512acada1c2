/*
 * One transaction row. Its time, name, text, text_unit, percent and color default to empty
 * strings; the TagBean and param map start null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TagBean;

import java.util.HashMap;

public class TransactionBean extends NoProguard {
    public String time = "";
    public String name = "";
    public String text = "";
    public String text_unit = "";
    public String percent = "";
    public String color = "";
    public TagBean tag;
    public HashMap<String, String> param;
}
