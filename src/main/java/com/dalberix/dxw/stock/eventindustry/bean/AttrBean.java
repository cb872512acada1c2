/*
 * Holds one attribute entry from JSON: a colour string plus the t and v text values.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class AttrBean extends NoProguard {

	@SerializedName("color")
	public String color;
	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
	
}
