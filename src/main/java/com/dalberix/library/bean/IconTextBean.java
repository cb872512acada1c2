package com.dalberix.library.bean;

/**
 * A banner line: an icon tag, a title and where a click leads.
 */
public class IconTextBean extends NoProguard {
    public TagBean icon;
    public String title;
    public Param param;
}
