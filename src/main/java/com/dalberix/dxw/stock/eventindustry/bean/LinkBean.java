/*
 * Link block: text t and a LinkParamBean holding the target event_id.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class LinkBean extends NoProguard {

	@SerializedName("t")
	public String t;
	@SerializedName("param")
	public LinkParamBean param;
	
}
