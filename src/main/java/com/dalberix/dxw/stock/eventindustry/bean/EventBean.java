/*
 * Maps an event block: an integer count and a list of EventItemBean entries; count is stored as
 * sent, not computed from the list.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class EventBean extends NoProguard {

	@SerializedName("count")
	public int count;
	@SerializedName("list")
	public List<EventItemBean> list;
	
}
