/*
 * Describes a filter option with a key and text, one KVBean value and a list of KVBean entries,
 * and the latter two stay null until set.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FilterOptionBean extends NoProguard{

	public String key = "";
	public String text = "";
	public KVBean value = null;
	public List<KVBean> list = null;
	
}
