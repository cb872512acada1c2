/*
 * One lottery draw: a title and its detail, which is null unless provided.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

public class LotteryResult extends NoProguard {
	public String title="";
	public LotteryInfo info;
	
	@Override
	public String toString() {
		return "LotteryResult{" +
				"title='" + title + '\'' +
				", info=" + info +
				'}';
	}
}
