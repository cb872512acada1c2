/*
 * Describes one shareholder record; getStatusDesc turns its status code into a label.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 股东信息
 *
 */
public class StockHolderInfo extends NoProguard{
	public String code         = "";// 股票代码
	public String company = "";// 股东名称
	public int    date         = 0;// 持股时间
	public int    percent      = 0;// 持股比例
	public int    status       = 0;// 变化：1.新进，2.增持，3.减持

	/**
	 * Values 0 through 3 get their own labels, and any other value, such as -1 or 4, falls to
	 * "未知".
	 */
	public static String getStatusDesc(int status) {
		String text = "";
		switch (status) {
		case 0:
			text = "未变";
			break;
		case 1:
			text = "新进";
			break;
		case 2:
			text = "增持";
			break;
		case 3:
			text = "减持";
			break;
		default:
			text = "未知";
			break;
		}
		return text;
	}
}
