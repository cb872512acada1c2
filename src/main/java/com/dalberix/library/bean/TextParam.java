package com.dalberix.library.bean;

/**
 * A description, a clickable text after it and where a click leads.
 */
public class TextParam extends NoProguard {
    public String text;
    public String desc;
    public Param param;
}
