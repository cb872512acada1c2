/*
 * Image tag entry with a url, an int w and an h that is kept as a string.
 */
package com.dalberix.dxw.stock.eventindustry.bean;

import com.google.gson.annotations.SerializedName;
import com.dalberix.library.bean.NoProguard;

public class ImgTags extends NoProguard {

	@SerializedName("url")
	public String url;
	@SerializedName("w")
	public int w;
	@SerializedName("h")
	public String h;
	
}
