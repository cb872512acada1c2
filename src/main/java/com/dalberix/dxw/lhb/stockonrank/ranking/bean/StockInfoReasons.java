/*
 * Holds why a stock made the list: icon and text start as empty strings, and the reasons list
 * starts as null.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 龙虎榜 个股实体类 上榜原因
 */
public class StockInfoReasons extends NoProguard {
    public String icon = "";
    public String text = "";
    /** 交易异常换手率 */public List<String> reasons = null;
}
