/*
 * Holds the course-list page response: the header title and learner texts, a learner count shown
 * one character at a time, the tab list and the current tab's rows.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class AllCourseData extends NoProguard {
	public String title;
	public String learn_left;
	public String learn_right;
	public String learn_count;//报名学习人数的字符串，逐个字符展示
	public List<TabItem> tab_list;
	public List<CourseListItem> list; // 当前tab下的列表数据
}
