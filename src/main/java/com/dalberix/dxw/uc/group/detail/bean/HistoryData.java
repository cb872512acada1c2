/*
 * One history entry, pairing a HeaderInfo with its StockList items, plus an isShow flag that
 * starts false.
 */
package com.dalberix.dxw.uc.group.detail.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HistoryData extends NoProguard {
    public HeaderInfo header_info = null;
    public List<StockList> stock_list = null;

    public boolean isShow = false;
}
