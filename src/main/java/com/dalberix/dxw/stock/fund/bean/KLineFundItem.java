/*
 * Adds a line color string and an integer value color to a key-value pair.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.SimpleKeyValue;

public class KLineFundItem extends SimpleKeyValue {
    /**
     * 线的颜色
     */
    public String line_color;
    /**
     * 数值的颜色
     */
    public int value_color;
}
