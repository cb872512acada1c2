/*
 * Holds a course's detail: the author and follow state, subscription data, the playback mode, the
 * outline tree in list, and display extras such as tips and training info. The boolean helpers
 * treat only 1 as true; play_way is the exception and uses 2.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.List;

public class CourseData extends NoProguard {
	public String author_id;
	public String book_name;
	public String author;
	public String author_avatar;
	public Param author_param;

	public int is_follow;
	public String fans_des;

	public String book_img;
	
	// 订阅相关
	public int is_sub;
	public CourseSubscribeInfo subscribe;

	public int play_way; //2=Aliyun
	public String desc;

	public String top_image;
	public String class_hour;
	public int is_show_v_tag;

	public int default_tab;
	public List<CourseTabItem> list;

	public DialogTipsInfo tips;
	public CourseTrainInfo train;
	public String style_des;
	public String html_content;

	public boolean isAliyunPlay() {
		return play_way == 2;
	}

	public boolean isFollowed() {
		return is_follow == 1;
	}

	public boolean isSubscrice() {
		return is_sub == 1;
	}

	public boolean isShowVTag() {
		return is_show_v_tag == 1;
	}

	/**
	 * Toggles the flag locally: 1 becomes 0 and any other value becomes 1, so after one call the
	 * field holds only 0 or 1.
	 */
	public void reverseFollowState() {
		is_follow = isFollowed() ? 0 : 1;
	}
}
