/*
 * Industry quote row. Most values are strings that default to empty, while changepercent,
 * schangeprice and schangepercent are floats that default to 0, so a missing value reads as zero.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class IndustryInfo extends NoProguard {

    public String code = "";
    public String name = "";
    public String volume = "";
    public String amount = "";		// 阿拉伯数字
    public String price = "";
    public String changeprice = "";	// 展示数据,改变涨跌额
    public float changepercent = 0;
    public String stock_id = "";
    public String symbol = "";
    public String trade = "";
    public String strade = "";
    public float schangeprice = 0;
    public float schangepercent = 0;
    public String sname = "";
}
