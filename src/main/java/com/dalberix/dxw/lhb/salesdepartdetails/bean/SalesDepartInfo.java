/*
 * Aggregates one xiwei's data: id and name, subscription flag, a table of header titles and rows,
 * and nested YYBInfo, plateInfo, CommentInfo and OperationHistory parts.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 营业部信息
 */
public class SalesDepartInfo extends NoProguard {
	public String xiwei_id = "";
	public String xiwei = "";
	/**
	 * Held as an int, unlike the String subscribed in DepartOperateHisInfo.
	 */
	public int subscribed = 0; //是否已订阅
	public List<OrderTitleBean> headList = null; //标题
	public List<ParamDataComplexBean<V12IcBean>> list = null; //列表数据 二维数组
	public YYBInfo yybInfo = null;
	public List<String> plateInfo = null;
	public CommentInfo commentInfo = null;
	public OperationHistory operHis = null;

}
