/*
 * Carries one stockCode string that is fixed by the constructor, with no setter to replace it
 * later.
 */
package com.dalberix.dxw.base.event.subscribe;

/**
 * 选择订阅 股票 删除
 */
public class SubscribeStockDelete {
    private String stockCode;

    public SubscribeStockDelete(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockCode() {
        return stockCode;
    }
}
