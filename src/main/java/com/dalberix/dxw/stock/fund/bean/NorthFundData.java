/*
 * Holds a date, an integer refresh_time, tips and NorthFundItem rows.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthFundData extends NoProguard {
    public String date;
    public int refresh_time;
    public String tips;
    public List<NorthFundItem> list;
}
