/*
 * Reply holding a url, a list of title strings and a list of CityStockSubBean entries.
 */
package com.dalberix.dxw.homepage.citystock.followstock.bean;

import com.dalberix.dxw.base.BaseResBean;

import java.util.List;

public class CityFollowStockBean extends BaseResBean{

    public String url= "";

    public List<String> titleList = null;

    public List<CityStockSubBean> list = null;



}
