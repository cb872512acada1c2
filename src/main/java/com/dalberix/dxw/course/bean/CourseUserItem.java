/*
 * Holds a live user count, a text and a list of avatar strings.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CourseUserItem extends NoProguard{
	public String live_user_count;
	public String text;
	public List<String> avatars;
}
