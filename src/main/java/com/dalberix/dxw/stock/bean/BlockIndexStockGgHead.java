/*
 * Header values for a block index stock page, all held as strings that default to empty rather
 * than null.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class BlockIndexStockGgHead extends NoProguard {
    public String name = "";
    public String code = "";
    public String price = "";
    public String percent = "";
    public String main_percent = "";
}
