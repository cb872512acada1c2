/*
 * Carries the code, name and date of the stock picked on the search page while composing a
 * community post; the values are set only in the constructor.
 */
package com.dalberix.dxw.base.event.community;

/**
 * 社区发帖时从搜索页选中的龙虎榜股票
 */
public class SearchStockLhbEvent {
    private String code;
    private String name;
    private String date;

    public SearchStockLhbEvent(String code, String name, String date) {
        this.code = code;
        this.name = name;
        this.date = date;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }
}
