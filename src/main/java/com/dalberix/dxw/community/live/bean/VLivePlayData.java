/*
 * Response bean for a live room page that also acts as the AuthorProvider for its host. Flags
 * arrive as ints and are read through boolean helpers that treat only 1 as true, so the default 0
 * or any other value means false. Follow and reserve state can be changed locally:
 * reverseFollowState and setFollowed write is_follow, and reverseReserveState toggles live_status
 * between the two preview states in LiveStatus.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.Map;

public class VLivePlayData extends NoProguard implements AuthorProvider {
    public String user_id;
    public String user_name;              // 用户名称（虚拟昵称）
    public String user_email;             // 用户邮箱
    public String author_id;              // 主播id
    public String avatar;                 // 主播头像
    public String author_name;            // 主播名称
    public String text;                   // 主播介绍
    public String confirm;          // 是否认证
    public String confirm_info;     // 认证介绍
    public Param author;            // 主播参数
    public String intro;
    public int is_show_v_tag;              // 是否显示认证大v标签
    public int is_show_bottom_rail;        // 是否显示底部发言框
    public int is_show_chat;//1允许显示聊天室 其他情况不显示，默认不显示
    public int is_subscribe_privacy;       // 是否私信feed订阅访问权限，等于1已订阅
    public String talk_follow_tips;        // 聊天框左侧关注提示，talk_follow_tips=“”时不显示聊天框左侧提示
    public int is_talk_need_follow;
    public String view_not_allow_tips;     //web端顶部提示，使用html展示
    public int is_follow;                  // 是否关注
    public Map<String, String> follow_param; // 关注参数
    public Param living_param;                   // 直播页uri
    public Param chat_param;                   // 聊天页uri
    public VhAccountInfo vh_account_info;
    public Map<String, String> msg_param; // 消息轮询参数
    public String live_text;
    /**
     * Holds a LiveStatus code; isReserved and reverseReserveState compare it against those
     * constants.
     */
    public int live_status;                // 视频状态   预告状态
    public VideoItemBean live_data;        //视频信息
    public SubscribeTips subscribe_privacy;
    public int is_subscribe; // 视频预约情况, 1 已预约 0 未预约
    public SubscribeTips subscribe;
    public Map<String, String> ad_param;  // 广告轮询参数
    public DialogTipsInfo tips;
    public String event_img; // 首页配置活动浮层

    public PopDialogData login_promt; // 登录弹框
    public PopDialogData authorize_promt; // 授权弹框

    public int  play_way;// 播放方式1:保利威 2:阿里云

    public boolean isAliyunPlay() {
        return play_way == 2;
    }

    public boolean isShowChat(){
        return is_show_chat == 1;
    }

    public boolean isPrivacySubscribed() {
        return is_subscribe_privacy == 1;
    }

    public boolean isReserved() {
        return live_status == LiveStatus.PreLivingReserved;
    }

    /**
     * Switches only between PreLivingNotReserve (2) and PreLivingReserved (3). Rest, Living and
     * any other value are left unchanged; for example, 1 stays 1.
     */
    public void reverseReserveState() {
        if (live_status == LiveStatus.PreLivingNotReserve) {
            live_status = LiveStatus.PreLivingReserved;
        } else if (live_status == LiveStatus.PreLivingReserved) {
            live_status = LiveStatus.PreLivingNotReserve;
        }
    }

    public boolean isSubscribed() {
        return is_subscribe == 1;
    }

    @Override
    public boolean isShowVTag() {
        return is_show_v_tag == 1;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return author_name;
    }

    @Override
    public String getAuthorId() {
        return author_id;
    }

    /**
     * The author accessors map onto this bean's own fields: getIntro reads confirm_info, getDesc
     * reads text and getParam reads author, not the intro field.
     */
    @Override
    public String getIntro() {
        return confirm_info;
    }

    @Override
    public String getDesc() {
        return text;
    }

    @Override
    public Param getParam() {
        return author;
    }

    /**
     * Sending messages is enabled only when the bottom input bar flag is exactly 1.
     */
    public boolean isEnableSendMsg(){
        return is_show_bottom_rail == 1;
    }

    @Override
    public String getConfirmTips() {
        return confirm;
    }

    @Override
    public Map<String, String> getFollowParam() {
        return follow_param;
    }

    @Override
    public void reverseFollowState() {
        // Flips between 0 and 1. Any stored value other than 1 counts as not followed, so it
        // becomes 1.
        is_follow = isFollowed()? 0:1;
    }

    @Override
    public boolean isFollowed() {
        return is_follow == 1;
    }

    public void setFollowed(boolean isFollowed) {
        is_follow = isFollowed? 1:0;
    }
}
