package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 热点事件.
 * 
 * 
 */
public class StockHotIndustryBean extends NoProguard {
	// 概念列表
	public String name = "";// 概念名称
	/**
	 * Every value, numbers included, is a string defaulting to empty, so numeric fields need
	 * parsing and an empty check.
	 */
	public String code = "";// 股票代码
	public String number = "";// 股票个数
	public String count = "";// 上涨个数
	public String volume = "";// 交易量
	public String amount = "";// 交易金额
	public String trade = "";// 现价
	public String changeprice = "";// 涨跌额
	public String changepercent = "";// 涨幅%
	public String symbol = "";// 股票代码
	public String sname = "";// 股票名称
	public String strade = "";// 股票现价
	public String schangeprice = "";// 股票涨跌额
	public String schangepercent = "";// 股票涨跌幅
}
