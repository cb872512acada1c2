/*
 * Process-wide current dragon home style, set by StyleManager.loadDragonHomeStyleConfig and empty
 * before that runs.
 */
package com.dalberix.dxw.base.style.db;

public class StyleDragonHomeConfig {
    public static String style = "";
}
