package com.dalberix.library.bean;

/**
 * A picture with its size in px and where a click on it leads.
 */
public class ImageParam extends NoProguard {
    public String img_url;
    public int img_width;
    public int img_height;
    public Param param;
}
