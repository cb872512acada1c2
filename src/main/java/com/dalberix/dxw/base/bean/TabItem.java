/*
 * Tab model for CommonTabInterface in which getText returns t, getValue returns v, and selection
 * is kept in current as 1 or 0. It adds a toggle and a second match overload for TabItem
 * arguments.
 */
package com.dalberix.dxw.base.bean;

import com.dalberix.dxw.base.listener.CommonTabInterface;
import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class TabItem extends NoProguard implements CommonTabInterface {
	public String t = "";
	public String v = "";
	public int type;
	public int current;
	
	public Map<String, String> param;
	
	@Override
	public boolean isSelected() {
		return current == 1;
	}
	
	public void reverseSelect() {
		// Toggles through isSelected, so 1 becomes 0 and any other value, such as 0 or 2, becomes
		// 1.
		current = !isSelected() ? 1 : 0;
	}

	@Override
	public String getText() {
		return t;
	}

	@Override
	public void setSelect(boolean isSelect) {
		current = isSelect?1:0;
	}

	@Override
	public boolean isSameTab(CommonTabInterface tabItem) {
		return t.equals(tabItem.getText()) && v.equals(tabItem.getValue());
	}

	@Override
	public String getTag() {
		// Always returns null because this type carries no tag.
		return null;
	}

	@Override
	public String getValue() {
		return v;
	}
	
	/**
	 * Java picks this overload at compile time when the argument's static type is TabItem, and it
	 * reads the argument's fields directly, so that argument's t and v must be non-null.
	 */
	public boolean isSameTab(TabItem tabItem) {
		return tabItem.t.equals(t) && tabItem.v.equals(v);
	}
}
