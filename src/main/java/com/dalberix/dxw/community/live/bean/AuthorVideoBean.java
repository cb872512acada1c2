/*
 * Data bean for one author video card that also supplies live room data through LiveDataProvider.
 * The int type field decides the kind: 2 means video, 1 means live, and any other value makes both
 * checks false.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.dxw.community.live.holder.LiveDataProvider;
import com.dalberix.dxw.player.bean.LiveRoomInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class AuthorVideoBean extends NoProguard implements LiveDataProvider {
    public String title;               // 直播间标题
    public String icon;
    public String name;                // 视频名称
    public String avatar;              // 主播头像
    public String cover_img;           // 视频封面
    public String cover_title;         // 封面标题
    public int is_cover_split_title;        // 是否将封面标题移到封面左下角
    public int type;                   // 视频类型，1 直播中，2视频
    public int state;
    public String color_play_text;     //有人直播红点文案
    public String play_text;           //有人直播白点文案
    public String tag;                 // 直播间 标签
    public Param param;                // 进直播间参数
    public Param author_param;
    public String play_time;           // 开播时间 & 视频发布时间
    public LiveRoomInfo room_info;

    /**
     * isTypeVideo and isLiving can never both be true, since they test different values of the
     * same type field.
     */
    public boolean isTypeVideo() { //是否是视频
        return type == 2;
    }

    public boolean isLiving() { // 是否是直播中
        return type == 1;
    }

    @Override
    public LiveRoomInfo getRoomData() {
        return room_info;
    }
}
