/*
 * Pairs a title and a description with a Param object, and all three start null.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class ButtonTextInfo extends NoProguard{

	public String title;
	public String desc;
	public Param param;
	
}
