/*
 * Base payload for a stock list, holding a refresh interval and a layout; process() does nothing
 * here, and subclasses override it to fill list.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class BaseStockListData extends NoProguard {

	public int refresh_time;

	// 展示数据
	public StockListChLayoutBean list;

	public void process() {


	}
}
