/*
 * A key and name pair, both empty by default; BangPaiInfo keeps these as bp_list.
 */
package com.dalberix.dxw.lhb.bangpai.bean;

import com.dalberix.library.bean.NoProguard;

public class BPList extends NoProguard {
	public String key = "";
	public String name = "";
}
