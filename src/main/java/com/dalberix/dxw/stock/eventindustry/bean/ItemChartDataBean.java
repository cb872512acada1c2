/*
 * Chart series of ChartListBean points with a unit string.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ItemChartDataBean extends NoProguard {

	@SerializedName("list")
	public List<ChartListBean> list;
	@SerializedName("unit")
	public String unit;
	/**
	 * need_rate starts as "0", so a response without that key still yields a non-null value.
	 */
	public String need_rate = "0";
}
