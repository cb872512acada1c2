package com.dalberix.library.bean;

/**
 * An icon url with its text.
 */
public class IconTextSimpleBean extends NoProguard {
    public String icon;
    public String text;
}
