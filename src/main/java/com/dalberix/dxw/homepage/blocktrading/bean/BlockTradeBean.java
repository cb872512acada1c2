/*
 * Reply for the block-trade page: title, date, sortable column heads, and rows whose para maps
 * drive item clicks.
 */
package com.dalberix.dxw.homepage.blocktrading.bean;

import com.dalberix.dxw.base.BaseResBean;
import com.dalberix.dxw.base.bean.OrderTitleBean;
import com.dalberix.dxw.base.bean.ParamDataComplexBean;
import com.dalberix.dxw.base.bean.V12IcBean;

import java.util.List;

public class BlockTradeBean extends BaseResBean {

    public String title = "";
    public String date = "";
    public List<OrderTitleBean> headList = null;
    public List<ParamDataComplexBean<V12IcBean>> list = null;

}
