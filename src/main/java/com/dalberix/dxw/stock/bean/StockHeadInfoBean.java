/*
 * Header data for a stock page: notice, deal info, trading-day flag, red point flag, trade info,
 * relation info and guess data.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.dxw.startmarket.guess.bean.GuessSimpleData;
import com.dalberix.dxw.update.bean.TradeInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class StockHeadInfoBean extends NoProguard {
	public StockNotice notice;
	public StockDealInfo stock_info = null;
	public String istradingday= "";
	public int show_redpoint;
	public TradeInfo trade_info;
	public RelationInfo relation_info;
	public GuessSimpleData guess;

	/**
	 * True only when show_redpoint equals 1; any other value, including the default 0, gives
	 * false.
	 */
	public boolean isHasNewDingpanInfo() {
		return show_redpoint == 1;
	}


	/**
	 * Nested record holding left and right strings plus a Param.
	 */
	public static class RelationInfo extends NoProguard {
		public String left;
		public String right;
		public Param param;
	}
}
