/*
 * Holds a symbol and a date as public mutable string fields.
 */
package com.dalberix.dxw.stock.historyminute.bean;

public class ShowHistoryChartBean {
    public String symbol;
    public String date;
}
