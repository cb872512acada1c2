/*
 * Bottom line of a pool: a text and a string map of parameters, which is null when the payload has
 * none.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class LotteryPoolBottom extends NoProguard {
	public String t1 = "";
	public HashMap<String,String> params;
	
	@Override
	public String toString() {
		return "LotteryPoolBottom{" +
				"t1='" + t1 + '\'' +
				", params=" + params +
				'}';
	}
}
