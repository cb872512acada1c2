/*
 * Three strings per summary entry: title, text and sub_text.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

public class SummaryItem extends NoProguard{
	public String title;
	public String text;
	public String sub_text;
}
