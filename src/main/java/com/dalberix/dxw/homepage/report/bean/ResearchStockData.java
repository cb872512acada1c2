/*
 * Holds one research stock list page: intro content, the selected day, the stock list, the
 * available days and subscription info.
 */
package com.dalberix.dxw.homepage.report.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 专题研究股票列表数据bean
 */
public class ResearchStockData extends NoProguard {
    public TeachBean usage_intro;

    /**
     * Starts as an empty string rather than null.
     */
    public String day = "";
    public StockListChLayoutBean list;
    public List<String> day_list;

    public SubscribeInfo subscribe;
}
