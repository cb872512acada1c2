/*
 * Groups head and text strings with nested FeatureBean, HistoryBean and HuiceBean objects, each
 * read from its own JSON key.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BankuaiLogicBean extends NoProguard {

	@SerializedName("head")
	public String head;
	@SerializedName("text")
	public String text;
	@SerializedName("feature")
	public FeatureBean feature;
	@SerializedName("history")
	public HistoryBean history;
	@SerializedName("huice")
	public HuiceBean huice;
	
}
