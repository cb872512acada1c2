/*
 * Holds a StockListChLayoutBean list alongside a zhibiao string and an int type.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

public class StockRongZiData extends NoProguard{
	public StockListChLayoutBean	list;
	public String zhibiao;
	public int type;
}
