/*
 * Holds one outline entry; isSelect is true only when is_select is 1.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;

public class CourseOutlineItem extends NoProguard {
	public String tag;
	public String text;
	public int is_select;// 1-选中

	public boolean isSelect() {
		return is_select == 1;
	}
}
