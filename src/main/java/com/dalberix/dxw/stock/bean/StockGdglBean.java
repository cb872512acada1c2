/*
 * Shareholder-linked stock record whose fields are all strings defaulting to empty.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 股东关联股票.
 *
 */
public class StockGdglBean extends NoProguard {
	public String type = "";
	public String name = "";
	public String stock_code = "";
	public String stock_name = "";
	public String stock_id = "";
	public String control = "";
	public String rate = "";
	public String date = "";
}
