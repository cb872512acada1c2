/*
 * Pairs a HeadSales header with its rows, each row a ParamDataComplexBean of V12IcBean; both
 * fields start null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SalesInfo extends NoProguard {
	public HeadSales head = null;
	public List<ParamDataComplexBean<V12IcBean>> list = null;
}
