/*
 * Holds a label, an optional next label and an int color, plus a flag to skip drawing. The
 * three-argument constructor reuses the two-argument one.
 */
package com.dalberix.library.kline.bean;

public class LableItem{
	
	public String lable;
	public String lable_next;
	public int color;
	public boolean isNotDraw = false;
	
	public LableItem(String lable,int color) {
		this.lable = lable;
		this.color = color;
	}
	
	public boolean isNotDraw() {
		return isNotDraw;
	}
	public void setNotDraw(boolean isNotDraw) {
		this.isNotDraw = isNotDraw;
	}
	public LableItem(String lable, String lableNext, int color) {
		this(lable, color);
		this.lable_next = lableNext;
	}
	

}
