/*
 * Style entry with a value, text and color string; isSolid is true only when is_solid equals 1.
 */
package com.dalberix.library.kline.bean;

import com.dalberix.library.bean.NoProguard;

public class KLineStyleItem extends NoProguard {
	
	public float value;
	// 写入的文字
	public String text;
	// 颜色
	public String color;
	// 是否为实心
	public int is_solid = 0;
	
	public boolean isSolid(){
		return is_solid == 1;
	}

}
