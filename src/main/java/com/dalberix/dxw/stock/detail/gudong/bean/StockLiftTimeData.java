/*
 * A title, a bottom string and a GudongTabData table.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class StockLiftTimeData extends NoProguard{
	public String title;
	public String bottom;
	public GudongTabData table;
}
