/*
 * Carries one stockCode string set at construction and readable only through its getter.
 */
package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 股票 新增
 */
public class SubscribeStockAdd {
    private String stockCode;

    public SubscribeStockAdd(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
