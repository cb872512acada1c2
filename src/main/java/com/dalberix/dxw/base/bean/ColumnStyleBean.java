/*
 * Holds color and font strings for two groups, plus a bold string for the first group only, and
 * all of them default to empty.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class ColumnStyleBean extends NoProguard{

	public String v1color = "";
	public String v1font = "";
	public String v1bold = "";
	
	public String v2color = "";
	public String v2font = "";
	
	
}
