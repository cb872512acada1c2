/*
 * Carries a titled table, with header titles, rows and a more string; lists default to null,
 * strings to empty.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 操作历史
 */
public class OperationHistory extends NoProguard {
	public String title = "";
	public List<OrderTitleBean> headList = null; //标题
	public List<ParamDataComplexBean<V12IcBean>> list = null; //列表数据 二维数组
	public String more = "";

}
