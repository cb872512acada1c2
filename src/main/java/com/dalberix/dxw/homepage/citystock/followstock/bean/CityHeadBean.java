/*
 * Head entry combining a StockInfo, a list of NVCBean values and a string-to-string para map, all
 * defaulting to null.
 */
package com.dalberix.dxw.homepage.citystock.followstock.bean;

import com.dalberix.dxw.base.bean.NVCBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class CityHeadBean extends NoProguard{

    public StockInfo stockInfo = null;

    public List<NVCBean> list = null;

    public Map<String, String> para = null;

}
