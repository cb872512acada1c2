/*
 * Groups a section's header strings with its BPBuyItem rows; the strings default to empty and the
 * list to null.
 */
package com.dalberix.dxw.lhb.bangpai.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class BPBuy extends NoProguard {
	/**  标题 */
	public String title = "";
	/**  日期 */
	public String date = "";
	/** 返回空时提示 */
	public String null_text = "";
	
	public List<BPBuyItem> list = null;
}
