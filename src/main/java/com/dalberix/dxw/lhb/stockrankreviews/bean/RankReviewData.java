/*
 * Carries one day's stock-rank review data: the chosen day and the list of days, a stock list
 * layout, the review text and count, a free-bar parameter, subscription info and a usage intro.
 * The text fields start as empty strings rather than null.
 */
package com.dalberix.dxw.lhb.stockrankreviews.bean;

import com.dalberix.dxw.base.bean.TeachBean;
import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.dxw.stock.bean.StockListChLayoutBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class RankReviewData extends NoProguard {
	public String day = "";
	public StockListChLayoutBean stock_list;
	public String reviews_text = "";
	public String reviews_cnt = "";
	public List<String> day_list;
	public Param free_bar;
	public SubscribeInfo subscribe;
	public TeachBean usage_intro;

}
