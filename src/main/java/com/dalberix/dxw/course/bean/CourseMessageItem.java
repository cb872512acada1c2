/*
 * Holds one comment's avatar, name, time and text content.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;

public class CourseMessageItem extends NoProguard {
	public String avatar;
	public String name;
	public String time;
	public String content;
}
