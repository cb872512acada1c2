/*
 * Holds a sector's name and change percentage as strings, both empty by default.
 */
package com.dalberix.dxw.base.bean.stock;

import com.dalberix.library.bean.NoProguard;

/**
 * 相关板块：名称与涨跌幅
 */
public class StockInfo extends NoProguard {
    public String name = "";
    public String percent = "";
}
