/*
 * One stock filter entry: label text t, attribute text t_attr with its colour string, and a key.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * current: 0-其它，1-选中
 */

public class FilterType extends NoProguard {
	public String t = "";
	public String t_attr = "";
	public String t_attr_color = "";
	public String key = "";
	public int current;
}
