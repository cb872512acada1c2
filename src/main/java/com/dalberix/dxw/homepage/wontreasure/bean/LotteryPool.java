/*
 * Vote pool section with a title, its detail info and a bottom line; the constants name pool types
 * and the daily vote cap.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

public class LotteryPool extends NoProguard {

	//type:1可投票，2表示开奖结果，3表示投票后
	public static final int TypeCanVote = 1;
	/**
	 * These type values are matched against LotteryData.type.
	 */
	public static final int TypeLotteryResult = 2;
	public static final int TypeAfterVote = 3;

	public static final int UserMaxVoteCountEveryday = 3;   // 每天最多投3票

	/**
	 * The title defaults to "", while info and bottom remain null unless the payload supplies
	 * them.
	 */
	public String title="";
	public LotteryPoolInfo info;
	public LotteryPoolBottom bottom;


	@Override
	public String toString() {
		return "LotteryPool{" +
				"title='" + title + '\'' +
				", info=" + info +
				", bottom=" + bottom +
				'}';
	}
}
