/*
 * Maps the yw block: text t, a url and an ht value, all read as strings.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ItemYwBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("url")
	public String url;
	@SerializedName("ht")
	public String ht;
	
}
