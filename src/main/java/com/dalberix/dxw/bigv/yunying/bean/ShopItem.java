/*
 * A single product in the shopping cart list, holding display texts, images, two Params and the
 * countdown fields.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ShopItem extends NoProguard {
	public String cover;
	public String name;
	/**
	 * Prices are strings, so they are shown exactly as given rather than computed or formatted
	 * here.
	 */
	public String price;
	public String original_price;
	public Param target;
	public String avatar;
	public String button_text;
	public Param param;
	public String tag;
	public String price_desc;
	public int event_type;
	public String icon;		//商品列表图片
	public String unit;		//单位, 元/天
	public int last_time;
	public int left_time;
	public String last_time_desc;

}
