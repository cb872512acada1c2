/*
 * Pair of display strings for a pool description, both defaulting to "".
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

public class LotteryPoolDesc extends NoProguard {
	public String t1="";
	public String t2="";
	
	@Override
	public String toString() {
		return "LotteryPoolDesc{" +
				"t1='" + t1 + '\'' +
				", t2='" + t2 + '\'' +
				'}';
	}
}
