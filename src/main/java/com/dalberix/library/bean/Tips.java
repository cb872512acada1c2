package com.dalberix.library.bean;

/**
 * 通用提示: title, description, the OK button's text and where OK leads.
 */
public class Tips extends NoProguard {
    public String title;
    public String desc;
    public String button;
    public Param param;
}
