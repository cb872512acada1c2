/*
 * One zy_price entry: a label t and a value v, both kept as strings.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ItemZyPriceBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("v")
	public String v;
	
}
