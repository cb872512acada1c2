/*
 * Minute chart overlay with plain items and a pre_close that ChartMiniteData passes to the main
 * series.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineBaseItem;

public class MiniteDiejiaData extends ChartDiejiaData<KLineBaseItem> {

    public float pre_close;
}
