/*
 * One sub-chart indicator series whose type string decides whether it counts as a bar, with
 * optional high and low configs.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineBarLineWithTopData;
import com.dalberix.library.kline.bean.KLineHLConfigItem;
import com.dalberix.library.kline.bean.KLineHighLowLineData;

public class KLineSubChartData extends KLineBarLineWithTopData {

    public String type; // 副图类型

    public KLineHLConfigItem high;
    public KLineHLConfigItem low;

    /**
     * Expected values of type; isBar sorts them into bars and non-bars.
     */
    public static final String TypeUpBar = "up_thick_bar";
    public static final String TypeMultiRegionBar = "up_multi_region_bar";
    public static final String TypeLine = "line";
    public static final String TypeUpColorBar = "up_color_bar";
    public static final String TypeHighLowLine = "highlow_line";
    public static final String TypeHighLowArrowLine = "highlow_arrow_line";
    public static final String TypeUpDownColorBar = "up_down_color_bar";
    public static final String TypeUpDownThickBar = "updown_thick_bar";
    public static final String TypeUpDownThinBar = "updown_thin_bar";
    public static final String TypeBottomTopBar = "top_bottom_bar";
    public static final String TypeUpMultiOverBar = "up_multi_over_bar";

    /**
     * Builds a new KLineHighLowLineData with this series' high and low configs, then copyData
     * fills in the rest from this object. The high and low objects are shared with this series,
     * not copied.
     */
    public KLineHighLowLineData getHighLowLneData() {
        KLineHighLowLineData data = new KLineHighLowLineData();
        data.high = this.high;
        data.low = this.low;
        this.copyData(data);
        return data;
    }

    /**
     * Eight of the eleven constants count as bars. TypeLine, TypeHighLowLine, TypeHighLowArrowLine
     * and any other string return false. type must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    public boolean isBar() {
        switch (type) {
            case TypeUpBar:
            case TypeUpColorBar:
            case TypeUpDownThickBar:
            case TypeUpDownThinBar:
            case TypeBottomTopBar:
            case TypeUpMultiOverBar:
            case TypeUpDownColorBar:
            case TypeMultiRegionBar:
                return true;
        }
        return false;
    }
}
