/*
 * One stock quote row with code, name and price values, all kept as strings that default to empty.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class BlockStockBean extends NoProguard {

    public String code = "";
    public String name = "";
    public String pre_close = "";
    public String open = "";
    public String price = "";
    public String p_change = "";
}
