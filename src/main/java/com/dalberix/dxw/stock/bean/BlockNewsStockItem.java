/*
 * Stock row listed under a news item, holding name, code and rate strings.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class BlockNewsStockItem extends NoProguard {

    public String name = "";
    public String code = "";
    public String rate = "";
}
