/*
 * One dated group in a CityHisBean: a SubHisHeadBean header, two StockListBean lists, a visibility
 * flag starting false and payment-box data.
 */
package com.dalberix.dxw.homepage.citystock.history.bean;

import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SubHisBean extends NoProguard {
    public SubHisHeadBean head = null;
    public List<StockListBean> stockList = null;
    public List<StockListBean> list = null;
    public boolean isShow = false;
    public PayBoxData subscribe;
}
