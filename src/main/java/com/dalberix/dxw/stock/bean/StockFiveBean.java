/*
 * Five-day minute chart response with main and sub chart data, tab lists and update time.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockFiveBean extends NoProguard {
	public long updtime = 0;
	public StockFiveDataMinuteInfo main_data = null;//主图信息
	public List<List<SubChartDetailItem>> tab_list = null;
	public StockFiveDataMinuteInfo sub_data= null;
	public String is_together= "0";
}
