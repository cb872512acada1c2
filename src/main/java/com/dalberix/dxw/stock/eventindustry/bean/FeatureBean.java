/*
 * Maps a feature block with text t, value v and a count kept as a string.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class FeatureBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
	@SerializedName("count")
	public String count;
	
}
