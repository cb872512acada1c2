/*
 * One index quote whose name, price, price change and percent change are strings defaulting to
 * empty.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.ResBean;

public class IndexItemBean extends ResBean {
	public String name = "";
	public String price = "";

	public String price_change = "";
	public String p_change = "";    //涨跌幅
}
