package com.dalberix.dxw.h5.bean;

import com.dalberix.dxw.stock.bean.SubChartDetailItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * Sub-chart or comparison choices that a chart page asks the app to show ("showExtPlotSelection",
 * "openComparisonSelector"); the chosen item is sent back to the page in the same shape.
 */
public class ExtPlotSelectionBean extends NoProguard {
    private String type;
    private String title;
    private List<SubChartDetailItem> data;

    public ExtPlotSelectionBean(String type, List<SubChartDetailItem> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<SubChartDetailItem> getData() {
        return data;
    }
}
