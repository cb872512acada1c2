/*
 * Event item details: title, time, image, zy_price entries, yw link, desc, sub_event text and
 * chart data. It shares most fields with BaseInfoBean but carries chart_data points in place of
 * chart URL settings.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class IndustryItemBean extends NoProguard {

	@SerializedName("title")
	public String title;
	@SerializedName("time")
	public String time;
	@SerializedName("img")
	public String img;
	@SerializedName("zy_price")
	public List<ItemZyPriceBean> zyPrice;
	@SerializedName("yw")
	public ItemYwBean yw;
	@SerializedName("desc")
	public String desc;
	@SerializedName("sub_event")
	public String subEvent;
	@SerializedName("chart_data")
	public ItemChartDataBean chartData;
	
}
