/*
 * Top-level lottery payload that combines the latest result, the vote pool, a circle-entry bean
 * and jump parameters for the guess feature, plus a flag for hiding the vote currency.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.dxw.community.common.bean.TopicGroupEnterBean;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextParam;

public class LotteryData extends NoProguard {
	public String url = "";
	public int type;
	public LotteryResult lottery_result;   // 开奖结果描述
	public LotteryPool stock_pool; // 奖金池信息
	public TopicGroupEnterBean quanzi_float;
	public TextParam guess_param; //猜涨停跳转参数
	public int is_hide_longbi; //是否隐藏投票龙币：1隐藏
	
	/**
	 * Only the value 1 hides; 0 or any other number shows it.
	 */
	public boolean isHideLongbi() {
		return is_hide_longbi == 1;
	}

	@Override
	public String toString() {
		// Lists only url, type, lottery_result and stock_pool.
		return "LotteryData{" +
				"url='" + url + '\'' +
				", type=" + type +
				", lottery_result=" + lottery_result +
				", stock_pool=" + stock_pool +
				'}';
	}
}
