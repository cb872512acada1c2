/*
 * Repeats the paging, region flag, lead stock and ranking list fields of StockRankBean, without
 * the response base class or subscription data.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.dxw.base.bean.NCBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TestBean extends NoProguard {
    public int page = 1;
    /** 地域数据是否还可以下拉 1可以0不可以 */public int is_dy = 0;
    /** 最前面的显示个股信息 */public NCBean stockInfo = null;
    public List<RankingInfo> list = null;

}
