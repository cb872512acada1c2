/*
 * Payload for a cost-price follow list: title strings, a url, OrderTitleBean headers and rows of
 * ParamDataComplexBean wrapping V12IcBean; lists start null and the url starts empty.
 */
package com.dalberix.dxw.homepage.costprice.follow.bean;

import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CostPriceFollowBean extends NoProguard {
    public List<String> titleList = null;
    public String url = "";
    public List<OrderTitleBean> headList = null;
    public List<ParamDataComplexBean<V12IcBean>> list = null;
}
