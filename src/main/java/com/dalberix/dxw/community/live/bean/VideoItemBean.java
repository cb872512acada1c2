/*
 * Data bean for one video entry that implements VideoProvider, so players and lists read it
 * through that interface. Int codes from the response become booleans by comparison with fixed
 * values. Type 1 or 4 counts as live, video_subscribe_type 2 as privacy, and free_status, is_vip,
 * is_play and is_cover_split_title are true only when 1. Setters write these codes back as 1 or 0,
 * and the start position lives in play_time_pos.
 */
package com.dalberix.dxw.community.live.bean;

import android.text.TextUtils;

import com.dalberix.dxw.community.live.dateinterface.VideoProvider;
import com.dalberix.dxw.course.bean.CourseUserItem;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.bean.TextTagBean;

import java.util.Map;

public class VideoItemBean extends NoProguard implements VideoProvider {
    public String id;
    public String room_id;       // 视频id
    public int type;             // 视频类型，1 直播，2视频 3 轮播(多个视频) 4 直播预告 5 直播回看
    public String video_token;   // 播放token
    public String video_play_id; // 播放id，播放记录用
    public String play_url;      // 视频播放地址
    public Map<String, String> report_param;  // 观看地址（上报播放地址）
    public int play_time_pos;    // 播放开始位置
    public String avatar;        // 主播头像
    public String author_name;   // 主播名称
    public String name;          // 显示名称
    public String title;         // 视频标题
    public String preview_img;   // 预览图
    public String tag;           // 视频标签（右下角）
    public int is_vip;           // 是否vip视频 1-vip视频  0-普通视频
    public String play_num;                // 播放人数
    public String duration;                // 视频时长
    public String name_tag;  //直播间 标签url
    public String live_tag;  //直接间 标签url

    public int is_play; // 当前播放  1播放中 0候选

    public int is_cover_split_title;        // 是否将封面标题移到封面左下角

    public String date;     // 时间
    public int free_status; //该字段标识是否可试看 0 不可试看，1可试看
    public int free_duration; // 试看 秒 0 不显示
    public String free_duration_text; // 试看 时间文案

    public int video_subscribe_type; // 预约状态 1:非隐私访问 2 隐私访问
    public String room_password; // 当 video_subscribe_type=2 时，返回值未空，则仅显示“登录查看”按钮。若不为空，则需显示“输入密码查看”弹窗，密码一致后则跳转到对应页面
    public int diff_start_time; // 距离免费预览起始时间差值， 秒
    public String preview_video_url; // 预告视频
    public Map<String, String> reserve_param; // 预约 参数
    public CourseUserItem live_user_list;
    public ShareTextBean share_info;

    public Param param;

    public TextTagBean text_tag;

    @Override
    public boolean isPrivacy() {
        return video_subscribe_type == 2;
    }

    @Override
    public boolean isSupportPwdView() {
        // Password viewing is offered whenever room_password is neither null nor empty, as
        // TextUtils.isEmpty checks both.
        return !TextUtils.isEmpty(room_password);
    }

    @Override
    public boolean isEnableTryView() {
        return free_status == 1;
    }

    @Override
    public int getFreeDuration() {
        return free_duration;
    }

    @Override
    public String getFreeDurationText() {
        return free_duration_text;
    }

    @Override
    public void setEnableTryView(boolean enable) {
        // Writes 1 or 0, so a later isEnableTryView call reflects the change.
        free_status = enable? 1:0;
    }

    @Override
    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public boolean isLive() {
        // Covers both live (1) and live preview (4). Video (2), carousel (3) and replay (5) are
        // not live, so the playback list shows a duration for them.
        return type == 1 || type == 4;
    }

    public boolean isPlay() {
        return (is_play == 1);
    }

    // 配置直播预告
    public boolean isLivePre() {
        return type == 4;
    }

    public void setIsPlay(boolean isPlay) {
        is_play = isPlay? 1:0;
    }

    @Override
    public String getShowName() {
        return name;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns video_play_id, which is separate from the id returned by getId.
     */
    @Override
    public String getVedioPlayId() {
        return video_play_id;
    }

    @Override
    public String getPreviewImg() {
        return preview_img;
    }

    @Override
    public boolean hasDescription() {
        // Reuses is_cover_split_title, the same flag the playback adapter checks before showing
        // the cover title and name.
        return is_cover_split_title == 1;
    }

    @Override
    public String getPlayUrl() {
        return play_url;
    }

    @Override
    public String getPlayToken() {
        return video_token;
    }

    @Override
    public String getPreviewVideoUrl() {
        return preview_video_url;
    }

    @Override
    public void setStartPosition(int position) {
        // The same field holds the start position from the response and any later updates, so
        // getStartPosition returns whichever was written last.
        play_time_pos = position;
    }

    @Override
    public int getStartPosition() {
        return play_time_pos;
    }

    @Override
    public Map<String, String> getReportParam() {
        return report_param;
    }

    @Override
    public String getAuthorAvatar() {
        return avatar;
    }

    @Override
    public String getAuthorDesc() {
        // Returns author_name rather than any description field.
        return author_name;
    }
}
