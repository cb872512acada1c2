/*
 * Pair of t and v strings, laid out the same as ItemZyPriceBean.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ZyPriceBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
}
