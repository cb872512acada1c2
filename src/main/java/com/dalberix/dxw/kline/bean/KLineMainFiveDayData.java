/*
 * Main five-day series type for ChartFiveDayData, adding nothing to its parent.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineFiveDayData;

public class KLineMainFiveDayData extends KLineFiveDayData {
}
