/*
 * Holds one style string for the home market screen, empty until assigned.
 */
package com.dalberix.dxw.base.style.bean;

public class HomeMarketStyle {
    public String style = ""; //white
    public HomeMarketStyle() {
    }
}
