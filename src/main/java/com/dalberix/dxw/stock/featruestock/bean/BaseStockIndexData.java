/*
 * Response base whose stock_list holds the table rows and their count.
 */
package com.dalberix.dxw.stock.featruestock.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

public class BaseStockIndexData {

    public StockListChLayoutBean stock_list;
}
