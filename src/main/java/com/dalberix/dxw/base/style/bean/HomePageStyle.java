/*
 * Plain holder of homepage colours and font sizes, which StyleManager.saveHomepageStyleConfig
 * copies into SharedPreferences field by field. Fields left unset stay empty or 0 and are stored
 * that way, so the loader's fallbacks apply only to keys that were never saved.
 */
package com.dalberix.dxw.base.style.bean;

public class HomePageStyle {
    public String headBgColor = "";    //#f9f9f9
    public String headTextColor = "";  //#949daa
    public int headTextFont = 0;

    public String cellBgColor = "";
    public int cellTitleFont = 0; //16
    public String cellTitleColor = "";

    public int cellSubTitleFont = 0; //14
    public String cellSubTitleColor = "";
    public String cellTextColor = "";
    public int cellTextFont = 0; //12

    public String sepColor = "";  //#dddddd

    public HomePageStyle() {
    }
}
