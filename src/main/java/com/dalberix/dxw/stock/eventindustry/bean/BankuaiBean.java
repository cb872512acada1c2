/*
 * Maps a JSON block with a head, two text lines t1 and t2, one LinkBean and a list of BkListBean
 * entries carrying event ids.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BankuaiBean extends NoProguard {

	@SerializedName("head")
	public String head;
	@SerializedName("t1")
	public String t1;
	@SerializedName("t2")
	public String t2;
	@SerializedName("link")
	public LinkBean link;
	@SerializedName("list")
	public List<BkListBean> list;
	
}
