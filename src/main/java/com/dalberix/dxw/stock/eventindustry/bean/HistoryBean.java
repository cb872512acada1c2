/*
 * Maps a history block: display text plus a param map of string keys to string values.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class HistoryBean extends NoProguard {

	@SerializedName("text")
	public String text;
	@SerializedName("param")
	public HashMap<String, String> param;
	
}
