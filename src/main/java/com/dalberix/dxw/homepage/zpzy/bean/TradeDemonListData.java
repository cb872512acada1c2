/*
 * Pairs a url string with a list of DemeonItemBean entries. The list starts as null, unlike the
 * empty lists in DemeonItemBean.
 */
package com.dalberix.dxw.homepage.zpzy.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TradeDemonListData extends NoProguard{

    public String url = "";
    public List<DemeonItemBean> list ;
}
