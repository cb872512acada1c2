/*
 * Carries one list entry of a ZtkpBean with four string fields mapped by their JSON keys. The
 * empty public constructor lets Gson create instances.
 */
package com.dalberix.dxw.startmarket.ztkp.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class BaopanBean extends NoProguard {

	@SerializedName("title")
	public String title;

	@SerializedName("time")
	public String time;

	@SerializedName("t1")
	public String	t1;

	@SerializedName("id")
	public String id;
	
	public BaopanBean(){}
}
