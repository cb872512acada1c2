/*
 * Holds a list of V12IcBean items with a para string map; both are null by default.
 */
package com.dalberix.dxw.lhb.salesdepartdetails.bean;

import com.dalberix.dxw.base.bean.V12IcBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class SalesDetailList extends NoProguard {
	public List<V12IcBean> data = null;
	public Map<String, String> para = null;
}
