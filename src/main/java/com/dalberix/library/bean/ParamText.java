package com.dalberix.library.bean;

/**
 * A text and where a click on it leads.
 */
public class ParamText extends NoProguard {
    public String text;
    public Param param;
}
