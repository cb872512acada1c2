/*
 * Wraps the watchlist-editing list; list is null until assigned.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 *    编辑自选列表数据
 */

public class ZixuanListData extends NoProguard {
    public List<StockEditBean> list;
}
