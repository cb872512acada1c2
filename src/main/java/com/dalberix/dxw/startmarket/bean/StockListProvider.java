/*
 * Contract for a source that has a process step and exposes a last time, a refresh interval,
 * filter tabs and a stock list.
 */
package com.dalberix.dxw.startmarket.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.List;

public interface StockListProvider {

    void process();

    String getLastTime();

    int getRefreshTime();

    List<? extends CommonTabInterface> getFilterList();

    StockListChLayoutBean getStockList();

}
