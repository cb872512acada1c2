/*
 * Adds a list of tip strings to the K-line sub-chart data.
 */
package com.dalberix.dxw.kline.extern.bean;

import com.dalberix.dxw.kline.bean.KLineSubChartData;

import java.util.List;

public class RiskBarLineChartData extends KLineSubChartData {
    public List<String> tips;
}
