/*
 * Process-wide current readings style, read through static fields. It starts at the same defaults
 * that loadReadingStyleConfig falls back to and is overwritten by that method. Colours from
 * ResUtils are resolved once, on first class initialization.
 */
package com.dalberix.dxw.base.style.db;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

public class StyleReadingsConfig {
    public static String titleBgColor = "#f5f5f5";
    public static String titleTextColor = ResUtils.getStringResource(R.string.color_font_assist_2_string);

    public static String cellBgColor = ResUtils.getStringResource(R.string.color_white_string);
    public static int cellTitleFont = 16;
    public static String cellTitleColor = ResUtils.getStringResource(R.string.color_font_main_1_string);
    public static String redColor = "#ef5350";
    public static String cellTitleReadColor = ResUtils.getStringResource(R.string.color_font_main_2_string);
    public static String cellTextColor = ResUtils.getStringResource(R.string.color_font_main_2_string);
    public static int normalFont = 12;
    public static String sepColor = "#dddddd";
    /**
     * cellRedReadColor is filled by loadReadingStyleConfig from its own key and falls back to
     * #ffa5a4.
     */
    public static String cellRedReadColor = "#ffa5a4";

    public static String style = "white";
}
