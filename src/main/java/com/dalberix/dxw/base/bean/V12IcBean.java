package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * v1 + icon[] + v2
 *
 */
public class V12IcBean extends NoProguard{

	public String v1 = "";
	public String v2 = "";
	/**
	 * icons starts null while the strings start empty; check it before iterating.
	 */
	public List<String> icons = null;
	
	public String exp = ""; 
}
