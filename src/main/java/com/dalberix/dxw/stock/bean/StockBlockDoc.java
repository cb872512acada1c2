/*
 * A StockDoc that also carries a content string defaulting to empty.
 */
package com.dalberix.dxw.stock.bean;

public class StockBlockDoc extends StockDoc {
    public String content   = "";// 内容
}
