/*
 * One stock list row: a param map, name, percent, days, desc and a list of ImgTags; percent and
 * days are kept as strings, not numbers.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class SlListBean extends NoProguard {
	@SerializedName("param")
	public HashMap<String, String> param;
	@SerializedName("name")
	public String name;
	@SerializedName("percent")
	public String percent;
	@SerializedName("days")
	public String days;
	@SerializedName("tags")
	public List<ImgTags> tags;
	@SerializedName("desc")
	public String desc;
}
