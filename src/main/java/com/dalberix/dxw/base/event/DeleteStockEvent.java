/*
 * Holds one stock code, set only in the constructor and returned unchanged by its getter.
 */
package com.dalberix.dxw.base.event;

/**
 * 删除某个自选个股
 */
public class DeleteStockEvent {
    private String stockCode;

    public DeleteStockEvent(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
