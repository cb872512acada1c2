/*
 * Holds five display strings for a lottery result; each defaults to "" so a field missing from the
 * payload still gives non-null text.
 */
package com.dalberix.dxw.homepage.wontreasure.bean;

import com.dalberix.library.bean.NoProguard;

public class LotteryDesc extends NoProguard {
	public String t1="";
	public String t2="";
	public String t3="";
	public String text1="";
	public String text2="";
	
	@Override
	public String toString() {
		return "LotteryDesc{" +
				"t1='" + t1 + '\'' +
				", t2='" + t2 + '\'' +
				", t3='" + t3 + '\'' +
				", text1='" + text1 + '\'' +
				", text2='" + text2 + '\'' +
				'}';
	}
}
