package com.dalberix.library.bean;

/**
 * Text and colours of a tag or button drawn by the client; colours are "#rrggbb" strings.
 */
public class ButtonStyle extends NoProguard {
    public String text;
    public String text_color;
    public String bg_color;
    public String stroke_color;
}
