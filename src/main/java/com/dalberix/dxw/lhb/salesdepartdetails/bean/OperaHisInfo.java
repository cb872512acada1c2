/*
 * Pairs an xiwei string with header titles and a two-dimensional row list; both lists stay null
 * until set.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class OperaHisInfo extends NoProguard {

	public String xiwei = "";
	public List<OrderTitleBean> headList = null; //标题
	public List<ParamDataComplexBean<V12IcBean>> list = null; //列表数据 二维数组

}
