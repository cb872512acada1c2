/*
 * Stock section of an event detail: filter options, intro text, the row list of ListBean, an alert
 * pay info and a hide flag kept as a string.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.event.bean.EventPayInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockBean extends NoProguard {
    @SerializedName("filter_list")
	public List<FilterListBean> filterList;
	@SerializedName("intro")
	public String intro;
	@SerializedName("list")
	public List<ListBean> list;

	public EventPayInfo alert_info;
	public String hide_stock_list;//是否隐藏个股列表

}
