/*
 * Maps a JSON block made of a head string and a list of SlListBean rows.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BankuaiStockListBean extends NoProguard {
	@SerializedName("head")
	public String head;
	@SerializedName("list")
	public List<SlListBean> list;
}
