/*
 * Holder of stock tools cell colours, font sizes and separator colour, which
 * saveHomeStocktoolsStyleConfig writes key by key; empty or 0 values are stored exactly as they
 * are.
 */
package com.dalberix.dxw.base.style.bean;

public class HomeStockToolsStyle {
    public String cellBgColor = "";
    public String cellTitleColor = "";

    public int cellTitleFont = 0;   // 16

    public String cellTextColor = "";

    public int cellTextFont = 0;        // 12

    public String sepColor = "";        //#dddddd
    public String style = "";           //white


    public HomeStockToolsStyle() {
    }
}
