/*
 * Three display strings per entry, set as plain text by WithdrewItemAdapter.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class StockHolderItem extends NoProguard{
    public String name;
    public String holder;
    public String percent;
}
