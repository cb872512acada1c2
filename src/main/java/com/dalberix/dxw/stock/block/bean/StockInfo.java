/*
 * Holds stock_name, price and percent as strings that start empty.
 */
package com.dalberix.dxw.stock.block.bean;

import com.dalberix.library.bean.NoProguard;

public class StockInfo extends NoProguard {
    public String stock_name = "";
    public String price= "";
    public String percent= "";
}
