/*
 * Detail of a vote pool: two description blocks, a reason, payment settings, user amounts, the
 * remaining votes, a status code and the list of stocks that can be voted on.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LotteryPoolInfo extends NoProguard {
	public LotteryPoolDesc desc1;
	public LotteryPoolDesc desc2;
	public LotteryReason reason;
	public int pay_type;
	public int pay_unit;
	public int user_amounts;
	public int sur_vote;// 用户剩余票数
	public int status;
	/**
	 * These are the items that LotteryVoteRVAdapter renders as rows.
	 */
	public List<LotteryStock> stock_list; //投票列表
	
	@Override
	public String toString() {
		return "LotteryPoolInfo{" +
				"desc1=" + desc1 +
				", desc2=" + desc2 +
				", reason=" + reason +
				", pay_type=" + pay_type +
				", pay_unit=" + pay_unit +
				", user_amounts=" + user_amounts +
				", sur_vote=" + sur_vote +
				", status=" + status +
				", stock_list=" + stock_list +
				'}';
	}


}
