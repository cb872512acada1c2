/*
 * Process-wide current homepage style, read through static fields. It starts at the same defaults
 * that loadHomepageStyleConfig uses for missing keys and is overwritten in full by that method.
 * Colours from ResUtils are resolved once, on first class initialization.
 */
package com.dalberix.dxw.base.style.db;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

public class StyleHomepageConfig {
    public static String headBgColor = "#f9f9f9";
    public static String headTextColor = "#949daa";
    public static int headTextFont = 14;

    public static String cellBgColor = ResUtils.getStringResource(R.string.color_white_string);
    public static int cellTitleFont = 16;
    public static String cellTitleColor = ResUtils.getStringResource(R.string.color_font_main_1_string);
    /**
     * The subtitle colour starts at the same main-1 resource as the title colour.
     */
    public static int cellSubTitleFont = 14;
    public static String cellSubTitleColor = ResUtils.getStringResource(R.string.color_font_main_1_string);
    public static String cellTextColor = ResUtils.getStringResource(R.string.color_font_main_2_string);
    public static int cellTextFont = 12;

    public static String sepColor = "#dddddd";
    public static String style = "white";
}
