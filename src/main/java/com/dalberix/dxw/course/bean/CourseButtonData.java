/*
 * Describes a labelled button with the string parameters attached to it.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.HashMap;

public class CourseButtonData extends NoProguard {
	public String text;
	public HashMap<String, String> param;
}
