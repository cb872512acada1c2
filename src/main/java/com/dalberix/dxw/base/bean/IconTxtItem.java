/*
 * Groups a text, an icon, a text color and a background color as strings that all start null.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.library.bean.NoProguard;

public class IconTxtItem extends NoProguard {

	public String text;
	public String icon;
	public String color_text;
	public String color_bg;
}
