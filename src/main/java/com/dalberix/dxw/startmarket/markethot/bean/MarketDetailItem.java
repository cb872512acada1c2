/*
 * One row of MarketHotAdapter. An empty color leaves the value in the layout's default colour.
 */
package com.dalberix.dxw.startmarket.markethot.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 一个大盘指标：名称、数值与数值颜色
 */
public class MarketDetailItem extends NoProguard {
    public String name;
    public String value;
    public String color;
}
