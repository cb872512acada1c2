/*
 * Carries the list of per-stock warn entries, null until assigned.
 */
package com.dalberix.dxw.stock.warn.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class WarnAllData extends NoProguard {
    public List<StockWarnListInfo> stock_list;
}
