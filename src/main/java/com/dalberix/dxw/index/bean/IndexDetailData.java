/*
 * Index detail payload that serves StockListProvider callers. It returns the list and refresh_time
 * inherited from StockListBaseData plus its own last_time.
 */
package com.dalberix.dxw.index.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.dxw.base.ui.bean.StockListBaseData;
import com.dalberix.dxw.startmarket.bean.StockListProvider;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;

import java.util.List;

public class IndexDetailData extends StockListBaseData implements StockListProvider {
    public String last_time;

    @Override
    public void process() {

    }

    @Override
    public StockListChLayoutBean getStockList() {
        return list;
    }

    @Override
    public int getRefreshTime() {
        return refresh_time;
    }

    @Override
    public String getLastTime() {
        return last_time;
    }

    @Override
    public List<? extends CommonTabInterface> getFilterList() {
        // This data has no filter tabs, so callers get null, not an empty list.
        return null;
    }
}
