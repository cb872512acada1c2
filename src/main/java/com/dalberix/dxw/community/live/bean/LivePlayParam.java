/*
 * Bean carrying a video's play url, play id and play token.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;

public class LivePlayParam extends NoProguard {
    public String play_url; // 视频播放链接
    public String video_play_id;  // 播放id
    public String video_token;    // 播放token
}
