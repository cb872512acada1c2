package com.dalberix.library.bean;

/**
 * A clickable key inside a styled text, and where a click on it leads.
 */
public class StyleClickParam extends NoProguard {
    public String key;
    public Param value;
}
