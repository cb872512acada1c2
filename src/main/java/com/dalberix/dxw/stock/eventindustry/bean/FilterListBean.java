/*
 * One filter option: text t, value v and a current marker, all read as strings.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class FilterListBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
	@SerializedName("current")
	public String current;
	
}
