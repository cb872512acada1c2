/*
 * Process-wide current stock tools style, read through static fields. It starts at the same
 * defaults that loadHomeStocktoolsStyleConfig falls back to and is replaced when that method runs.
 * The colours taken from ResUtils are resolved once, when the class is first initialized.
 */
package com.dalberix.dxw.base.style.db;

import com.dalberix.dxw.R;
import com.dalberix.dxw.utils.ResUtils;

public class StyleHomeStockToolsConfig {
    public static String cellBgColor = ResUtils.getStringResource(R.string.color_white_string);
    public static String cellTitleColor = ResUtils.getStringResource(R.string.color_font_main_1_string);

    public static int cellTitleFont = 16;

    public static String cellTextColor = ResUtils.getStringResource(R.string.color_font_main_2_string);

    public static int cellTextFont = 12;

    public static String sepColor = "#dddddd";
    public static String style = "white";
}
