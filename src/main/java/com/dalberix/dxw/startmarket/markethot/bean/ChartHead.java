/*
 * Holds the header line and three counts shown above the distribution chart. All three counts
 * arrive as strings.
 */
package com.dalberix.dxw.startmarket.markethot.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 涨跌分布图的标题与涨停数（num1）、上涨数（num2）、下跌数（num3）
 */
public class ChartHead extends NoProguard {
    public String text;
    public String num1;
    public String num2;
    public String num3;
}
