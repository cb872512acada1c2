/*
 * Holds one key and value pair of strings, both empty by default.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class KVBean extends NoProguard{

	public String key = "";
	public String value = "";
	
	
}
