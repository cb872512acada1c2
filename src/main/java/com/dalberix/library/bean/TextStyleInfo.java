package com.dalberix.library.bean;

/**
 * A key inside a text and the colour it is drawn in.
 */
public class TextStyleInfo extends NoProguard {
    public String key;
    public String color;
}
