/*
 * One data point of the distribution chart. Unlike the head counts, y is a plain int.
 */
package com.dalberix.dxw.startmarket.markethot.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 涨跌分布的一根柱：x 为区间文字，y 为家数，color 为柱的颜色（#RRGGBB）
 */
public class ChartItemBean extends NoProguard {
    public String x;
    public int y;
    public String color;
}
