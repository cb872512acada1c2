/*
 * Stock list response that adds a day range and its bounds, all as strings.
 */
package com.dalberix.dxw.stock.bean;

public class BlockRegionStockData extends BaseStockListData {

	public String day_start;

	public String day_end;

	public String day_count;
	
	public String max_day ;
	
	public String min_day;
}
