/*
 * Top-level payload holding a head text, BPList and BPFilterList entries, three BPBuy sections,
 * and header and row lists. Every list and section is null until set.
 */
package com.dalberix.dxw.lhb.bangpai.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BangPaiInfo extends NoProguard {
	public String headText = "";
	public List<BPList> bp_list = null;
	
	public BPBuy bp_buy = null;

	public BPBuy bp_zhongcang = null;

	public BPBuy bp_history = null;

	public List<OrderTitleBean> headList = null;
	public List<ParamDataComplexBean<V12IcBean>> list = null;
	public List<BPFilterList> bp_filter = null;
}
