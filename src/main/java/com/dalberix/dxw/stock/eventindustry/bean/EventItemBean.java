/*
 * Maps one event list entry: an item_id, a time string and a title, all kept as text.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class EventItemBean extends NoProguard {
	
	@SerializedName("item_id")
	public String item_id;
	@SerializedName("time")
	public String time;
	@SerializedName("title")
	public String title;

}
