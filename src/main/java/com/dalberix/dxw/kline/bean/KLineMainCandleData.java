/*
 * Main candle series type for ChartKLineData, adding nothing to KLineCandleLineData.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.library.kline.bean.KLineCandleLineData;

public class KLineMainCandleData extends KLineCandleLineData {
    }
