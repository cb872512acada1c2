/*
 * One entry of a chapter's latest_case list, with a time, a title and a Param.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class CourseCaseItem extends NoProguard {
	public String time;
	public String title;
	public Param param;
}
