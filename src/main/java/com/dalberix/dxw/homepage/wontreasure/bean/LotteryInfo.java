/*
 * Body of a lottery result: text blocks, a reason with parameters, a status code and the stocks
 * shown with it.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LotteryInfo extends NoProguard {
	public LotteryDesc desc;
	public LotteryReason reason;
	public int status;
	/**
	 * May be null when the payload omits it; toString prints "null" then.
	 */
	public List<LotteryStock> stock_list;
	
	@Override
	public String toString() {
		return "LotteryInfo{" +
				"desc=" + desc +
				", reason=" + reason +
				", status=" + status +
				", stock_list=" + stock_list +
				'}';
	}
}
