/*
 * One recommended entry whose selection is stored in is_choice; isSelect reads it and
 * reverseChoice flips it.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class RecommendListBean extends NoProguard {
	public String day_zt;		//连板
	public String name;			//概念
	public String p;            //涨跌幅
	public int is_choice;		//选中，1-是，0-否
	public HashMap<String, String> param;

	public boolean isSelect() {
		return is_choice == 1;
	}

	public void reverseChoice(){
		// Any value other than 1 counts as unselected and flips to 1, so 2 becomes 1 and 1 becomes
		// 0.
		is_choice = isSelect() ? 0 : 1;
	}
}
