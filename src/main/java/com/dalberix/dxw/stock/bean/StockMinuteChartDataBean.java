/*
 * Minute chart series with previous close, open, chart type and time intervals.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockMinuteChartDataBean  extends NoProguard{
	public float pre_close = 0f;
	public float open = 0f;
	public String chart_type = "";
	public List<StockMinuteSummary> list = null;
	public List<List<Integer>> time_inter= null;
}
