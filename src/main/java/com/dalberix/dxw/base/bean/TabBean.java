/*
 * Tab model for CommonTabInterface in which getText returns t, getValue returns type, getTag
 * returns tag, and selection is kept in act as 1 or 0. Two tabs count as the same when both text
 * and value are equal.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class TabBean extends NoProguard implements CommonTabInterface {
	public String t;
	public String type = "";
	
	public String t_attr = "";
	public String t_attr_color = "";
	
	public String tag;
	
	public int act;
	
	public HashMap<String, String> param;
	
	@Override
	public boolean isSelected() {
		// Only act equal to 1 counts as selected, so a value such as 2 reads as unselected, while
		// setSelect writes only 1 or 0.
		return act == 1;
	}

	@Override
	public String getText() {
		return t;
	}

	@Override
	public String getValue() {
		return type;
	}

	@Override
	public void setSelect(boolean isSelect) {
		act = isSelect?1:0;
	}
	
	@Override
	public boolean isSameTab(CommonTabInterface tabItem) {
		// Calls equals on t, which has no default, so t must be non-null before this comparison
		// runs.
		return t.equals(tabItem.getText()) && type.equals(tabItem.getValue());
	}

	@Override
	public String getTag() {
		return tag;
	}

	public boolean isSuperVip() {
		return false;
	}

	public boolean isHigh() {
		return false;
	}
}
