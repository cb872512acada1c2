/*
 * Style and value for one horizontal reference line: its value, line color, name, range color and
 * mid text with a background. isDot is true only when is_dot equals 1.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class KLineHLConfigItem extends NoProguard {
    public int is_dot;
    public String line_color;
    public float value;
    public String mid_text;
    public String mid_text_bg_color;
    public String name;
    public String range_color;

    public boolean isDot() {
        return is_dot == 1;
    }
}
