package com.dalberix.library.bean;

/**
 * A clickable key inside a longer text, and where a click on it leads.
 */
public class ParamTextBean extends NoProguard {
    public String key;
    public Param param;
}
