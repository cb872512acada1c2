/*
 * One stock entry in a vote list, with display strings, vote counts and optional parameters;
 * LotteryVoteRVAdapter binds one row per instance.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class LotteryStock extends NoProguard {
	/**
	 * Any non-empty value makes the adapter show the placeholder in place of the name and code.
	 */
	public String no_data = "";
	public String zt_time="";
	public String name="";
	public String code="";
	public int votes; //总票数
	/**
	 * Above 0 the label reads "已投N票" and stays red even when voting is closed.
	 */
	public int self_vote; // 用户已投票数 /用于标示是否button高亮
	public String percent="";
	public HashMap<String,String> params;
	
	@Override
	public String toString() {
		return "LotteryStock{" +
				"no_data='" + no_data + '\'' +
				", zt_time='" + zt_time + '\'' +
				", name='" + name + '\'' +
				", code='" + code + '\'' +
				", votes=" + votes +
				", self_vote=" + self_vote +
				", percent='" + percent + '\'' +
				", params=" + params +
				'}';
	}
}
