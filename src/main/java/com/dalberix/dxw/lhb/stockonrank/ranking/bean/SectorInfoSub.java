package com.dalberix.dxw.lhb.stockonrank.ranking.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 相关板块
 */
public class SectorInfoSub extends NoProguard {
    /** 标题栏，多空解读，券商比例，买入天数 */public List<String> headInfo = null;
    /** 中证房地产：主力流入、净流入：-1.6亿、换手率：8.77% */public List<TextIcParamBean> list = null;
}
