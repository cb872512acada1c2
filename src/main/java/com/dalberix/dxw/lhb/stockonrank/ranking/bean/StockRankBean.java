/*
 * Extends BaseResBean with the ranking page payload: paging state, the region flag, a lead stock,
 * the ranking entries, related stocks, and subscription data with the user grade it needs. Object
 * fields start as null and page starts at 1.
 */
package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.dxw.base.BaseResBean;
import com.dalberix.dxw.base.bean.NCBean;

import java.util.List;

/**
 * 龙虎榜 实体类
 */

public class StockRankBean extends BaseResBean {

    public int page = 1;
    /** 地域数据是否还可以下拉 1可以0不可以 */public int is_dy = 0;
    /** 最前面的显示个股信息 */public NCBean stockInfo = null;

    public List<RankingInfo> list = null;

    /** 是否显示主力持仓: 1是 其他否 */public String is_show_zlcc = "";

    public RelatedStockList related_stock_list;

    public SubscribeZlcc subscribe_zlcc;

    public SubscribeXszl subscribe_similar_zhuli;
    /** 需要的用户等级 */public int need_grade;
}
