/*
 * Search result that extends StockBase with one extra id string.
 */
package com.dalberix.dxw.stock.bean;

public class SearchBkItem extends StockBase {

    public String id;
}
