/*
 * Extends BaseResBean with the order key, order value, order and current order strings, a list
 * title and a ratio, plus a list of KVBean options that stays null until filled.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.base.BaseResBean;

import java.util.List;

public class OrderTitleBean extends BaseResBean{

	public String orderKey = "";
	public String orderValue = "";
	public String order = "";
	public String currentOrder = "";
	public String listTitle = "";
	public String ratio = "";
	
	public List<KVBean> option = null;
	
}
