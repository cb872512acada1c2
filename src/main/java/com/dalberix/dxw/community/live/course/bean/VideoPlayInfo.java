/*
 * Holds the token, play id and address used for on-demand video playback.
 */
package com.dalberix.dxw.community.live.course.bean;

import com.dalberix.library.bean.NoProguard;

public class VideoPlayInfo extends NoProguard {
    //视频token验证
    public String video_token;
    //视频id
    public String video_play_id;
    //视频地址
    public String play_url;
}
