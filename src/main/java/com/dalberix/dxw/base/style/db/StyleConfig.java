/*
 * Five string constants, each named for a styled screen; four hold their own name as value, while
 * STYLE_FRAGMENT_READINGS holds READINGS_STYLE_CONFIG.
 */
package com.dalberix.dxw.base.style.db;

public class StyleConfig {

    public static final String STYLE_DRAGON_HOME = "STYLE_DRAGON_HOME";
    public static final String STYLE_FRAGMENT_HOMEPAGE = "STYLE_FRAGMENT_HOMEPAGE";
    public static final String STYLE_FRAGMENT_MARKET = "STYLE_FRAGMENT_MARKET";
    public static final String STYLE_FRAGMENT_STOCK_TOOLS = "STYLE_FRAGMENT_STOCK_TOOLS";
    public static final String STYLE_FRAGMENT_READINGS = "READINGS_STYLE_CONFIG";
}
