package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * v1 + color +v2
 *
 */
public class V12CBean extends NoProguard{

	/**
	 * All three fields default to empty strings, so none is null unless set.
	 */
	public String v1 = "";
	public String v2 = "";
	public String color = "";
}
