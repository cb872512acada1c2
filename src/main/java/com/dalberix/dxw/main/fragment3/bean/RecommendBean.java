/*
 * Holds a titled, timed list of RecommendListBean entries plus a string param map; every field
 * starts null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class RecommendBean extends NoProguard {
	public String title;
	public String time;
	public List<RecommendListBean> list;
	public HashMap<String, String> param;

}
