/*
 * Top-level industry event: a title, an item with the event details and a list of
 * IndustryBankuaiBean entries.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class IndustryEventBean extends NoProguard {
	public String title;//事件名称
	@SerializedName("item")
	public IndustryItemBean item;
	@SerializedName("bankuai")
	public List<IndustryBankuaiBean> bankuai;
	
}
