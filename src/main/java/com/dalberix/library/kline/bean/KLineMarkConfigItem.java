/*
 * Styling for a chart mark: background and foreground colors, text, font size and a default
 * position. isPositionUp is true only when default_position is exactly up, and false for null.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class KLineMarkConfigItem extends NoProguard {
    public static final String PositionUp = "up";
    public static final String PositionDown = "down";
    public String bg_color;
    public String fg_color;
    public String default_position; //可操作支持up,down
    public String text;
    public int font_size;

    public boolean isPositionUp() {
        return PositionUp.equals(default_position);
    }
}
