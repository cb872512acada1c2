/*
 * Holder of readings title and cell colours and font sizes, which saveReadingStyleConfig writes
 * key by key. Unset fields are stored as empty strings or 0, and loadReadingStyleConfig then
 * returns those values instead of its fallbacks.
 */
package com.dalberix.dxw.base.style.bean;

public class ReadingsStyle {
    public String titleBgColor = "";        // #f5f5f5
    public String titleTextColor = "";

    public String cellBgColor = "";
    public int cellTitleFont = 0;       // 16
    public String cellTitleColor = "";
    public String redColor = "";        // #ef5350
    public String cellTitleReadColor = "";
    public String cellTextColor = "";
    public int normalFont = 0;          // 12
    public String sepColor = "";        // #dddddd

    public ReadingsStyle() {
    }
}
