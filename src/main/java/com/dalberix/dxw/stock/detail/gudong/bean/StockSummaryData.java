/*
 * A list of tag strings, a bottom_text string and SummaryItem entries.
 */
package com.dalberix.dxw.stock.detail.gudong.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockSummaryData extends NoProguard{
	public List<String> tag;
	public String bottom_text;
	public List<SummaryItem> list;
}
