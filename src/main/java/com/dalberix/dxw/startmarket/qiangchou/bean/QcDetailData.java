/*
 * Data holder for a detail view: two text, price and color items plus a stock list layout.
 */
package com.dalberix.dxw.startmarket.qiangchou.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

public class QcDetailData extends NoProguard{
	public QcItemBean qiangchou_money;
	public QcItemBean stock_price;
	public StockListChLayoutBean stock_list;
	

}
