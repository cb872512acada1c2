/*
 * One stock entry listed by SubHisBean: stock info, an entry list, a bsInfoBean detail, a
 * subscription and a string parameter map, all null until set.
 */
package com.dalberix.dxw.homepage.citystock.history.bean;

import com.dalberix.dxw.base.bean.NCBean;
import com.dalberix.dxw.base.bean.NVCBean;
import com.dalberix.dxw.lhb.similarity.list.bean.Subscribe;
import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class StockListBean extends NoProguard {
    public NCBean stockInfo = null;
    public List<NVCBean> list = null;
    public bsInfoBean bsInfo = null;
    public Subscribe subscribe = null;
    public Map<String, String> para;
}
