/*
 * Market quote data: index, hot-industry and concept lists, plus ranking lists grouped under
 * ranklist; every field starts null.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;

/**
 * <行情 -bean>
 */
public class StockQuotInfoBean extends NoProguard{
	public ArrayList<StockDealInfo> index_list = null;// 大盘指数数据
	public ArrayList<IndustryInfo> hot_industry = null;// 热门板块数据
	public ArrayList<StockBlockBean> concept_list = null;// 热门概念
	public ranklistBean ranklist = null;// 排行榜数据

	/**
	 * This is an inner class, not a static one, so each instance needs an enclosing
	 * StockQuotInfoBean.
	 */
	public class ranklistBean {
		public ArrayList<StockDealInfo> rise = null; // 涨
		public ArrayList<StockDealInfo> fall = null; // 跌
		public ArrayList<StockDealInfo> turnover = null; // 换手榜
		public ArrayList<StockDealInfo> zf = null; // 振幅榜
	}
}
