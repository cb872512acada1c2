/*
 * Layout config entry that holds only a background color string.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

public class ConfigBean extends NoProguard {
	public String bg_color;
}
