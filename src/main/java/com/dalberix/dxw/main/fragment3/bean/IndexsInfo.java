/*
 * Holds a list of index quotes along with a flush time and a trading-day flag, all strings;
 * zs_list starts null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class IndexsInfo extends NoProguard {
	public String  flush_time = "";
	public String  is_trading_day = ""; //1-是交易日，0-非交易日
	public List<IndexItemBean> zs_list = null;

}
