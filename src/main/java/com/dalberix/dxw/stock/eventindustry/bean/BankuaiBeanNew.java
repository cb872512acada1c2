/*
 * Maps one JSON entry with code, name, a collected value, zdf and desc, all as strings, plus a
 * string-to-string params map.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class BankuaiBeanNew extends NoProguard {

	@SerializedName("code")
	public String code;
	@SerializedName("collected")
	public String collected;
	@SerializedName("name")
	public String name;
	@SerializedName("zdf")
	public String zdf;
	@SerializedName("desc")
	public String desc;
	/**
	 * The JSON key "params" fills the field para, so the field can be renamed but the key must
	 * stay.
	 */
	@SerializedName("params")
	public HashMap<String, String> para;
	
}
