/*
 * Adds a description string to the name, value and color fields of NVCBean.
 */
package com.dalberix.dxw.base.bean;

public class NVCDescBean extends NVCBean {
	public String desc = "";
}
