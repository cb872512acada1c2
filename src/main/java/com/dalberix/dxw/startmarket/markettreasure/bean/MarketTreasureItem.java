/*
 * One list entry: a hide value of 1 makes isHide true, and a chart_type of "jj" makes isJhjj true;
 * any other value gives false.
 */
package com.dalberix.dxw.startmarket.markettreasure.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class MarketTreasureItem extends NoProguard {
    public long timestamp;
    public String time_day;
    public String text = "";
    public String code = "";
    public String day = "";
    public int hide;
    public String min;
    public Param chart_param;
    public String chart_type = "";
    public ExtTag ext_click;

    public boolean isHide() {
        return hide == 1;
    }

    public boolean isJhjj() {
        // Calling equals on the literal means a null chart_type returns false instead of throwing.
        return "jj".equals(chart_type);
    }
}
