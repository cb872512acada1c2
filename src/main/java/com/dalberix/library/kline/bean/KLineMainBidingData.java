/*
 * Line data plus the previous close price as one float.
 */
package com.dalberix.library.kline.bean;

public class KLineMainBidingData extends KLineLineData {
    public float pre_close; //前收盘价
}
