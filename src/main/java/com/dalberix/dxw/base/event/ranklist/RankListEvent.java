/*
 * Wraps one StockListChLayoutBean, stored by reference in the constructor and returned unchanged
 * by getStock_list; there is no setter.
 */
package com.dalberix.dxw.base.event.ranklist;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

public class RankListEvent {
    private StockListChLayoutBean stock_list;

    public RankListEvent(StockListChLayoutBean stock_list) {
        this.stock_list = stock_list;
    }

    public StockListChLayoutBean getStock_list() {
        return stock_list;
    }
}
