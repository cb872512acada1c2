/*
 * Public-field bean for one product entry. name and p default to empty strings; color, date,
 * text_tag, the TagBean and the param map start null.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TagBean;

import java.util.HashMap;

public class ProductStockBean extends NoProguard {
    public String name = "";
    public String color;
    public String date;
    public String p = "";
    public String text_tag;
    public HashMap<String, String> param;
    public TagBean tag;
}
