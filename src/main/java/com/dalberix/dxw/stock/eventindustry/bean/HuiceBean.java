/*
 * Maps the huice block: t, v and count strings, laid out the same as FeatureBean.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class HuiceBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
	@SerializedName("count")
	public String count;
	
}
