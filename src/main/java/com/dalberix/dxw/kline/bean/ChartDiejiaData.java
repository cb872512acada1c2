/*
 * Pairs an overlay series of item type T with the StockBase info that comes with it.
 */
package com.dalberix.dxw.kline.bean;

import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.kline.bean.KLineBaseItem;

public class ChartDiejiaData<T extends KLineBaseItem>  extends NoProguard{
    public StockBase info;
    public T data;
}
