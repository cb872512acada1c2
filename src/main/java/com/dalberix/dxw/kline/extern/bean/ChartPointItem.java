/*
 * Data for one legend row: key and value text, a line or bar type, a line color string and a value
 * color int.
 */
package com.dalberix.dxw.kline.extern.bean;

import com.dalberix.library.bean.SimpleKeyValue;

public class ChartPointItem extends SimpleKeyValue {
    public final static int TypeLine = 0;
    public final static int TypeBar = 1;
    public int type;
    public int value_color;
    public String line_color;
}
