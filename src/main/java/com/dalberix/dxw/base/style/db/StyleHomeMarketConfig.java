/*
 * Process-wide current home market style, set by StyleManager.loadHomeMarketStyleConfig and empty
 * before that runs.
 */
package com.dalberix.dxw.base.style.db;

public class StyleHomeMarketConfig {
    public static String style = "";
}
