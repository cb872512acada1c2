/*
 * Holds a stock table: title strings, OrderTitleBean header entries, and rows of
 * ParamDataComplexBean holding V12IcBean. All three lists start null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockInfo extends NoProguard {
	public List<String> titleList = null;
	public List<OrderTitleBean> headList = null;
	public List<ParamDataComplexBean<V12IcBean>> list = null;
}
