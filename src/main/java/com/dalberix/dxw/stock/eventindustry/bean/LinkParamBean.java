/*
 * Holds one event_id string read from a link's param object.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class LinkParamBean extends NoProguard {

	@SerializedName("event_id")
	public String event_id;
	
}
