/*
 * Extends BaseResBean with name, code and star strings, plus a string-to-string map of bid info.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.base.BaseResBean;

import java.util.HashMap;

public class NCBean extends BaseResBean{
	public String name = "";
	public String code = "";
	public String star = "";
	
	public HashMap<String, String> bidInfo;
}
