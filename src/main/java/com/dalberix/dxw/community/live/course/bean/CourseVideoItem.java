/*
 * Describes one video entry of a course, live or on demand, as a set of public fields and adds
 * small checks that turn the integer codes into booleans. Live state goes in a LiveSatusInfo and
 * on-demand playback details in a VideoPlayInfo.
 */
package com.dalberix.dxw.community.live.course.bean;

import com.dalberix.dxw.course.bean.CourseOutlineItem;
import com.dalberix.library.bean.Param;

public class CourseVideoItem extends CourseOutlineItem {
    public String id;
    // 直播课程id
    public String room_id;
    // 图片
    public String icon;
    // 标题
    public String title;
    /**
     * 1/4  直播/直播预告
     */
    // 类型
    public int type;
    // 直播状态
    public LiveSatusInfo live;
    // 是否播放
    public int is_play;
    // 是否为vip
    public int is_vip;
    // 是否已经支付
    public int is_pay;
    // 点播播放地址
    public VideoPlayInfo video_param;
    public boolean isVip(){
        return is_vip == 1;
    }
    /**
     * Both the live type 1 and the preview type 4 count as live, so isLivePre is the narrower
     * test: type 4 returns true from both methods.
     */
    public boolean isLive(){
        return type == 1 || type == 4;
    }
    public boolean isLivePre(){
        return type == 4;
    }
    public String book_id;
    public Param book_live_param;

    public String book_name;

    /**
     * Selected means currently playing, which only is_play equal to 1 marks.
     */
    public boolean isSelected(){
        return is_play == 1;
    }

}
