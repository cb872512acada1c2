/*
 * K-line response holding main and sub chart data, tab lists and two string flags.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockKLineBean extends NoProguard {
	public StockKLineDataLiteInfo main_data = null;//主图信息
	public List<List<SubChartDetailItem>> tab_list = null;
	public StockKLineDataLiteInfo sub_data= null;
	public String data_type= "0";
	public String is_together= "1";
	
	/**
	 * Counts a null or empty list as empty; main_data itself must be non-null before this is
	 * called. The same holds for sub_data in isSubEmpty.
	 */
	public boolean isMainEmpty() {
		return main_data.list ==null || main_data.list.size() == 0;
	}
	
	public boolean isSubEmpty() {
		return sub_data.list ==null || sub_data.list.size() == 0;
	}
}
