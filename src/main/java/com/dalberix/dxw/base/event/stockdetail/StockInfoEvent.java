/*
 * Holds one public StockHeadInfoBean field that callers assign directly after construction.
 */
package com.dalberix.dxw.base.event.stockdetail;

import com.dalberix.dxw.stock.bean.StockHeadInfoBean;

public class StockInfoEvent {
    public StockHeadInfoBean infoBean;
}
