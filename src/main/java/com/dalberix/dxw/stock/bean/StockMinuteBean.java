/*
 * Minute chart response holding main and sub chart data plus tab lists.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 分时信息.
 */
public class StockMinuteBean  extends NoProguard {
	public StockMinuteChartDataBean main_data = null;//主图信息
	public List<List<SubChartDetailItem>> tab_list = null;
	public StockMinuteChartDataBean sub_data= null;
}
