/*
 * Holds a single code string read from a JSON param object.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ListParamBean extends NoProguard {

	@SerializedName("code")
	public String code;
	
}
