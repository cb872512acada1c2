/*
 * Pairs a date string with a text string.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.library.bean.NoProguard;

public class NorthTeachingItem extends NoProguard {
    public String date;
    public String text;
}
