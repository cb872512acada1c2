/*
 * Holds three strings, each null until set; BangPaiInfo keeps these as bp_filter.
 */
package com.dalberix.dxw.lhb.bangpai.bean;

import com.dalberix.library.bean.NoProguard;

public class BPFilterList extends NoProguard {
	public String t;
	public String v;
	public String current;
}
