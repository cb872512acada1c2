/*
 * Five-day chart response: ChartBaseData with five-day main and overlay types.
 */
package com.dalberix.dxw.kline.bean;

public class ChartFiveDayData extends ChartBaseData<KLineMainFiveDayData, FiveDayDiejiaData> {
}
