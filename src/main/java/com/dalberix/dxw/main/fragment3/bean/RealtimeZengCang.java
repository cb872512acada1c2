/*
 * Plain holder of title, text and more strings plus a string-to-string param map, all starting
 * null.
 */
package com.dalberix.dxw.main.fragment3.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class RealtimeZengCang extends NoProguard {
	public String title;
	public String text;
	public String more;
	public HashMap<String, String> param;
}
