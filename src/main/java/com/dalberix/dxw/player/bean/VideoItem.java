/*
 * Playback request data; the int flags is_auto_play and is_small_mode read as true only when
 * exactly 1, so 0, 2 or -1 all mean false.
 */
package com.dalberix.dxw.player.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class VideoItem extends NoProguard {
    public String url;
    public String cover;
    public String video_tag;
    public String video_intro;
    public String video_duration;
    public int is_small_mode;
    public int is_auto_play;
    public int start_position;

    public Param param;//参数

    public boolean isAuto() {
        return is_auto_play == 1;
    }

    public boolean isSmallMode() {
        return is_small_mode == 1;
    }
}
