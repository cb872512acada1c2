/*
 * Plain data holder with a name, two string lists and three string ids or counts; both lists may
 * be null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class HeadSales extends NoProguard {
	public String name = "";
	public List<String> icons = null;
	public String xiwei_id = "";
	public String comb_id = "";
	public String xiwei_cnt = "";

	public List<String> tags;
}
