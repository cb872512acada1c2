/*
 * Dated group that exposes its StockListChLayoutBean through StockListContainer, with a
 * FupanBkData header and a PayBoxData subscription box.
 */
package com.dalberix.dxw.main.fragment4.bean;

import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.dxw.stock.interfaces.StockListContainer;
import com.dalberix.library.bean.NoProguard;

public class FupanDabanGroupItem extends NoProguard implements StockListContainer {
    public String date;
    public StockListChLayoutBean list;
    public FupanBkData header_box;
    public PayBoxData subscribe;

    /**
     * Returns the list field as it is, so the result is null if the field was never set.
     */
    @Override
    public StockListChLayoutBean getStockList() {
        return list;
    }
}
