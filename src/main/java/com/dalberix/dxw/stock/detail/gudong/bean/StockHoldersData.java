/*
 * Pairs a title and a GudongTabData table with KLineBarLineData for a chart.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.kline.bean.KLineBarLineData;

public class StockHoldersData extends NoProguard{
	public String title;
	public GudongTabData table;
	public KLineBarLineData chart_data;
}
