/*
 * Holds the base_info block of an event detail: title, time, image, zy_price entries, yw link,
 * text, chart URL, height and parameters, tags, head entries, HTML content and jiemi_content.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.dxw.kline.bean.ChartParam;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class BaseInfoBean extends NoProguard {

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
	// 是否入选看点
	public int choice;
	public int collected;
	@SerializedName("sub_event")
	public String subEvent;
	@SerializedName("chart_url")
	public String chartUrl;
	@SerializedName("chart_height")
	public int chartHeight;
	public ChartParam chart_param;
    public List<EventTagBean> tags;

	public List<HeadListBean> head_list;//股票K线：开始日 ， 最后日
	/**
	 * These two start as "", so a response without the keys keeps "", while an explicit JSON null
	 * still sets null.
	 */
	public String content_html = "";
	public String choice_comment = "";
	public RaiseLimitRevealData jiemi_content;
	public static class HeadListBean{
		public String t;
		public String color;
		/**
		 * param starts as an empty map, so a missing key leaves a map to read rather than null.
		 */
		public HashMap<String,String> param = new HashMap<String, String>();
	}
}
