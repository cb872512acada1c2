/*
 * Line data that also carries a high and a low HL config item.
 */
package com.dalberix.library.kline.bean;

public class KLineHighLowLineData extends KLineLineData {
    public KLineHLConfigItem high;
    public KLineHLConfigItem low;
}
