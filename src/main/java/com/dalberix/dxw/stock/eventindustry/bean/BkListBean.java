/*
 * Maps a list entry holding a text t and a BkListParamBean with the event ids.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BkListBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("param")
	public BkListParamBean param;
	
}
