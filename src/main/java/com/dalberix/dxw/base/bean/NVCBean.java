/*
 * Adds a color string to the name and value pair inherited from NVBean.
 */
package com.dalberix.dxw.base.bean;

public class NVCBean extends NVBean{

	public String color = "";
	
}
