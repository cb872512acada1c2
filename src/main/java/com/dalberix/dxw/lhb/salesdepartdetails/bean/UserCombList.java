/*
 * Describes one row shown by UserCombAdapter: id, title, act state and a selection flag.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.library.bean.NoProguard;

public class UserCombList extends NoProguard {
	public String comb_id = "";// 组合id
	public String title = "";//组合名称
	public String act = "";//是否可操作（0：不可操作，1：可操作）
	public boolean selected = false;//是否选中（默认为未选中）

}
