/*
 * Holds name, value and description strings directly, without extending NVBean.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class NVDescBean extends NoProguard {
	public String name = "";
	public String value = "";
	public String desc = "";
	
}
