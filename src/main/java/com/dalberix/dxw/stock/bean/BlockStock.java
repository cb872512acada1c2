/*
 * Block stock list with a sort string; stock_list stays null when the JSON lacks it.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BlockStock extends NoProguard {
    public List<BlockStockBean> stock_list = null;
    public String sort = "";
}
