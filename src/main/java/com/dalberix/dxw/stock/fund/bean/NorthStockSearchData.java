/*
 * Wraps a plain list of StockBase entries.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class NorthStockSearchData  extends NoProguard {
    public List<StockBase> list;
}
