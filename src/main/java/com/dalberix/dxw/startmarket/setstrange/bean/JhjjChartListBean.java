/*
 * Holds one chart point that Gson maps from the JSON keys price, timestamp, percent, v1 and v2;
 * percent is kept as a string.
 */
package com.dalberix.dxw.startmarket.setstrange.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class JhjjChartListBean extends NoProguard {
	@SerializedName("price")
	public float price;
	@SerializedName("timestamp")
	public int timestamp;
	@SerializedName("percent")
	public String percent;
	@SerializedName("v1")
	public int v1;
	@SerializedName("v2")
	public int v2;
}
