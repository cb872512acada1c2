/*
 * Shopping cart block: a shop id, a show time, and the products it lists.
 */
package com.dalberix.dxw.bigv.yunying.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ShoppingData extends NoProguard {
	public int show_time;
	public String shop_id;
	public List<ShopItem> list;
}
