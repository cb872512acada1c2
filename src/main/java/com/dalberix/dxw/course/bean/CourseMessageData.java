/*
 * Holds a chapter's comment list together with its total count, which is kept as a string.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.dxw.lhb.message.bean.LeaveMessageBean;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class CourseMessageData extends NoProguard {
	public String total;
	public List<LeaveMessageBean> list;
}
