/*
 * One row: a text label, an amount kept as a string, and an integer color.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

public class NorthFundItem extends NoProguard {
    public String text;
    public String amount;
    public int color;
}
