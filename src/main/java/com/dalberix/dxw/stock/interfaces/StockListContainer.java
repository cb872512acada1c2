/*
 * Implementers hand out their StockListChLayoutBean through getStockList.
 */
package com.dalberix.dxw.stock.interfaces;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

public interface StockListContainer {
    StockListChLayoutBean getStockList();
}
