/*
 * Models a node of the course outline; nodes nest through child, and recorded lessons also carry
 * video info and a Param.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class CourseTabItem extends NoProguard {
	public String number;
	public String title;
	public String level;// 1-章节 2-课程

	public int is_free; // 1-免费
	public int is_new;// 1-最新

	public List<CourseTabItem> child;

	// 以下录播课程才有
	public VideoCourseInfo video;
	public Param param;

	/**
	 * level is a string, so these compare against "1" and "2"; a null or unknown level makes both
	 * false.
	 */
	public boolean isChapter() {
		return "1".equals(level);
	}

	public boolean isCourse() {
		return "2".equals(level);
	}

	public boolean isFree() {
		return 1 == is_free;
	}

	public boolean isNew() {
		return 1 == is_new;
	}

	public boolean isVideoCourse() {
		return video != null;
	}

}
