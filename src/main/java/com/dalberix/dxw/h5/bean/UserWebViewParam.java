package com.dalberix.dxw.h5.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * Payload of the "chartTypeChanged" bridge call: the chart type and period the user picked.
 */
public class UserWebViewParam extends NoProguard {
    private String chartType;
    private String resolution;

    public String getChartType() {
        return chartType;
    }

    public String getResolution() {
        return resolution;
    }
}
