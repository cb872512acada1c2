package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.dxw.base.bean.NVCBean;
import com.dalberix.dxw.base.bean.NVICBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 龙虎榜 个股实体类
 */
public class RankStockInfo extends NoProguard {
    /** 头部：沪股通净买入：22.51亿 收盘价：13.01 涨幅：10.02% 涨停 涨停板上异动 */public List<NVICBean> headInfo = null;
    /** 上榜原因 */public StockInfoReasons reason = null;
    /** 交易信息：买入：3.40亿，卖出：1.17亿，总：4.56万等 */public List<NVCBean> tradeInfo = null;
    /** 相关板块 */public List<SectorInfoSub> sectorInfo = null;
    /** 查看点评 */ public RankCommentInfo comment;
}
