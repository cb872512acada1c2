/*
 * One stock row: code, name, zdf with its colour, description, a params map, attribute entries and
 * tags.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TagBean;

import java.util.HashMap;
import java.util.List;

public class ListBean extends NoProguard {

	@SerializedName("code")
	public String code;
	@SerializedName("name")
	public String name;
	@SerializedName("zdf_color")
	public String zdfColor;
	@SerializedName("zdf")
	public String zdf;
	@SerializedName("desc")
	public String desc;
	/**
	 * The JSON key "params" fills the field para.
	 */
	@SerializedName("params")
	public HashMap<String, String> para;
	@SerializedName("attr")
	public List<AttrBean> attr;
	@SerializedName("tag")
	public List<TagBean> tag;

	/**
	 * ext_text has no annotation and starts as "", so a row without that key keeps the empty
	 * string.
	 */
	public String ext_text = "";
}
