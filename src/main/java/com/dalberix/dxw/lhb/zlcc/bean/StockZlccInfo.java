/*
 * Holds the list response: a title split across two header views, sort header columns, and rows;
 * the lists stay null unless the response fills them.
 */
package com.dalberix.dxw.lhb.zlcc.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class StockZlccInfo extends NoProguard {
	public String title = "";
    public List<OrderTitleBean> headList = null;//排序标题
    public List<ParamDataComplexBean<V12IcBean>> list = null;
}
