/*
 * Chart display flags stored as ints. Each check is true for one value only: show_gap and
 * zt_highlight for 1, candle_type for 2.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class KLineSettingData extends NoProguard {

    public int show_gap;
    public int zt_highlight;
    public int candle_type; // K线样式，2为实心

    public boolean isShowGap() {
        return show_gap == 1;
    }

    public boolean isHighLightZt() {
        return zt_highlight == 1;
    }

    public boolean isCancleSold() {
        return candle_type == 2;
    }
}
