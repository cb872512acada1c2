/*
 * Holds header OrderTitleBeans, a list of ParamDataComplexBean rows that may each carry further
 * sub items, and a "more" string.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ParamSubDataBean<T> extends NoProguard{

	public List<OrderTitleBean> headList = null;
	public List<ParamDataComplexBean<T>> list = null;
	public String moreStr = "";
	
}
