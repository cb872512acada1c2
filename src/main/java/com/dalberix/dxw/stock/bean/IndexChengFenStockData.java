/*
 * Stock list response that adds a list of tab items.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.base.bean.TabItem;

import java.util.List;

public class IndexChengFenStockData extends BaseStockListData {

	public List<TabItem> tab_list;
}
