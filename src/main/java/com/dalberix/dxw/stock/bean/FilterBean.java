/*
 * Filter choice with key, name and act strings, all empty by default.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class FilterBean extends NoProguard {

    public String key = "";
	public String name = "";
	public String act = "";
}
