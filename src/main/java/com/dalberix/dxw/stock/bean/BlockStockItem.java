/*
 * Block summary row with change fields, int flags, a parameter map and a nested table of cells.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class BlockStockItem extends NoProguard {

    public String code = "";
    public String bankuai = "";
    public String percent = "";
    public String time = "";			// 20190202

    public int percent_color;
    public int is_zx;

    /**
     * This is a list of lists, and it stays null unless the JSON supplies it.
     */
    public List<List<ListBean>> stock_list;
    public HashMap<String, String> param;
}
