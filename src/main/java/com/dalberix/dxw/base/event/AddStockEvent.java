/*
 * Holds one stock code, set only by the constructor and read back through the getter.
 */
package com.dalberix.dxw.base.event;

// 添加某个个股
public class AddStockEvent {
    private String stockCode;

    public AddStockEvent(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
