/*
 * Holds the code and tab strings read from a JSON param object.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BankuaiParamBean extends NoProguard {

	@SerializedName("code")
	public String code;
	@SerializedName("tab")
	public String tab;
	
}
