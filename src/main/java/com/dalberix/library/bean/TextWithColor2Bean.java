package com.dalberix.library.bean;

/**
 * A text on a background that runs from color1 to color2.
 */
public class TextWithColor2Bean extends NoProguard {
    public String text;
    public String color1;
    public String color2;
}
