/*
 * Wrapper for the list of recent draw results.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class LotteryHistoryData extends NoProguard {
	public List<LotteryResult> list; // 最近开过奖的
}
