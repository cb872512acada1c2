/*
 * Just a title paired with a GudongTabData table.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class StockShareChangesData extends NoProguard{
	public String title;
	public GudongTabData table;
}
