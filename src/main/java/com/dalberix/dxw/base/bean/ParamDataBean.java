/*
 * Generic container that pairs a string parameter map with a list of data items of type T, a ratio
 * string and a list of ColumnStyleBean styles, and every list or map is null until set.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;
import java.util.List;

public class ParamDataBean<T> extends NoProguard {
	
	public HashMap<String, String> para = null;
	public List<T> data = null;
	public String ratio = "";
	
	public List<ColumnStyleBean> style = null;

}
