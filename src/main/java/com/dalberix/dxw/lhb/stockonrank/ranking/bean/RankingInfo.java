package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 龙虎榜 实体类
 */
public class RankingInfo extends NoProguard {
    /** 头部: 年月日，上榜次数，上榜原因，净买额，图表按钮 */public HeadInfo headerInfo = null;
    /** 个股：头部信息，原因、交易信息、相关板块 */public RankStockInfo stockInfo = null;
    /** 是否显示 */public boolean isShow = false;
    /** 是否折叠起来的，收起成一个单一的Item */public boolean isFold = false;
}
