/*
 * Holds the event_id and sub_event_id strings read from a JSON param object.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BkListParamBean extends NoProguard {

	@SerializedName("event_id")
	public String eventId;
	@SerializedName("sub_event_id")
	public String subEventId;
	
}
