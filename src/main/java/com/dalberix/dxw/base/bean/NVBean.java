/*
 * Holds a name and value pair of strings, both empty by default, and NVCBean and NVICBean build on
 * it.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class NVBean extends NoProguard {
	public String name = "";
	public String value = "";
	
}
