/*
 * Data holder for one displayed item: its text, price and color, all kept as strings.
 */
package com.dalberix.dxw.startmarket.qiangchou.bean;

import com.dalberix.library.bean.NoProguard;

public class QcItemBean extends NoProguard{
	public String text;
	public String price;
	public String color;
}
