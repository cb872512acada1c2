/*
 * Holds playback data for a recorded lesson: a video id, token and URL, plus a user name and
 * email.
 */
package com.dalberix.dxw.course.bean;

import com.dalberix.library.bean.NoProguard;

public class VideoCourseInfo extends NoProguard{

	public String video_play_id; //阿里云vid
	public String video_token;
	public String video_url;
	
	public String user_name;
	public String user_email;
}
