/*
 * Response model for a sorted list: filter options, column headers, rows of parameterised
 * V12IcBean data and a url, on top of the shared response base. The three lists start null and url
 * starts empty.
 */
package com.dalberix.dxw.lhb.stocklast.bean;

import com.dalberix.dxw.base.bean.FilterOptionBean;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.ResBaseBean;

import java.util.List;

public class ResSortListBean extends ResBaseBean {
    public List<FilterOptionBean> filterList = null;
    public List<OrderTitleBean> headList = null;
    public List<ParamDataComplexBean<V12IcBean>> list = null;
    public String url = "";
}
