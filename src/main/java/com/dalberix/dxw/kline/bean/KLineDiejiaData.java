/*
 * Candle chart overlay whose data is a KLineCandleItem.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineCandleItem;

public class KLineDiejiaData extends ChartDiejiaData<KLineCandleItem> {
}
