/*
 * Holds a list of SalesInfo blocks with their column titles; both lists start null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SalesInfos extends NoProguard {
	public List<SalesInfo> list = null;
	public List<String> titleList = null;		//列表标题
}
