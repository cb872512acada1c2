/*
 * Adds an icon string to the name and value pair inherited from NVBean.
 */
package com.dalberix.dxw.base.bean;

public class NVICBean extends NVBean{

	public String icon = "";
	
}
