package com.dalberix.library.bean;

/**
 * A text with its colour, size in dp (0: the layout's) and weight (is_bold 1: bold).
 */
public class TextWithColorBean extends NoProguard {
    public String text;
    public String color;
    public float font_size;
    public int is_bold;
}
