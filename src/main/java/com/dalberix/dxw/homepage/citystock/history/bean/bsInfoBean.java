/*
 * Detail block attached to a StockListBean: two NVDescBean entries, a profit entry and a list of
 * reason strings, all null until set.
 */
package com.dalberix.dxw.homepage.citystock.history.bean;

import com.dalberix.dxw.base.bean.NVCBean;
import com.dalberix.dxw.base.bean.NVDescBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class bsInfoBean extends NoProguard {
    public NVDescBean bInfo = null;
    public NVDescBean sInfo = null;
    public NVCBean profit = null;
    public List<String> reason = null;
}
