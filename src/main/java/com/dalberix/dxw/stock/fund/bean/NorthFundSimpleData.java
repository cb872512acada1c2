/*
 * An amount string with text and an integer color, plus a string-to-string chart_param map.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class NorthFundSimpleData extends NoProguard {
    public String amount;
    public String text;
    public int color;
    public Map<String, String> chart_param;
}
