/*
 * One cell for the adapters: color tints the value, and a non-empty para makes the cell clickable.
 */
package com.dalberix.dxw.lhb.bangpai.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class BPBuyItem extends NoProguard {
	public String name = "";
	public String text = "";
	public String color = "";
	public HashMap<String, String> para = null;
}
