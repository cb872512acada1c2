/*
 * Wraps a K-line list with version, reset flag and chart type strings.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockKLineDataLiteInfo  extends NoProguard {
	public String data_version = "";
	public String need_reset= "0";
	public String chart_type = "";
	public List<StockKLineDataLite> list= null;
}
