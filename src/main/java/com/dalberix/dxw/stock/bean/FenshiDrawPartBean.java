/*
 * Chart part drawing data: float points, a scale that defaults to 1, pre_close and a total size.
 */
package com.dalberix.dxw.stock.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class FenshiDrawPartBean extends NoProguard {
	public List<Float> list;
	public float scale = 1.0f;
	public float pre_close;
	/** 总数大小 */
	public int total_size;
}
