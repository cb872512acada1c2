/*
 * Holds basic course info for playback and sharing: the name, type, class hours, preview video,
 * cover and live user icon data.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.ShareTextBean;

public class CourseInfo extends NoProguard {
	public String name;
	public int book_type;// 1-录播
	public String class_hour;//课时

	public String preview_video_url;
	public CourseUserItem live_user_list;//直播的图标数据
	public String cover;

	public ShareTextBean share_info;

	/**
	 * Only book_type 1 counts as a recorded video course; every other value is false.
	 */
	public boolean isTypeVideo() {
		return book_type == 1;
	}
}
