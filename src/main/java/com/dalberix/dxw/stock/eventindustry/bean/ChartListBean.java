/*
 * One chart point: a date string, a float close value and the is_event_day marker kept as text.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ChartListBean extends NoProguard {

	@SerializedName("date")
	public String date;
	@SerializedName("close")
	public float close;
	@SerializedName("is_event_day")
	public String isEventDay;
		
}
