/*
 * Author page data: a topic list of compact topic items, extended with the author's profile,
 * subscription, chat, live, course and stock pool fields. Integer flags such as is_fans,
 * is_push_open, is_shield, is_living and is_author_self are read as true only when they equal 1.
 * The setters and reverse methods write back only 1 or 0. Live data is handed out through
 * LiveDataProvider, so callers can read it without depending on this concrete type.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.dxw.community.bean.ContentText;
import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.course.bean.CourseItemNewBean;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;

import java.util.List;
import java.util.Map;

public class AuthorAndTopicListData extends BaseTopicListData<TopicItemCompactData> implements LiveDataProvider {
    public String author_id;
    /**
     * avatar, name, intro, article_num and confirm_info start as empty strings, so they stay
     * non-null unless something assigns null to them.
     */
    public String avatar = "";
    public Param avatar_param; // 点击头像跳转
    public String name = "";
    public String intro = "";
    public CouponBannerData coupon_copy;
    public List<String> tag_list;
    public BannerTipsInfo xufei_tips;
    public ContentText top_ad; // 首页数据源
    public AuthSubscribeData subscribe_data;
    public ChatParam talk_param;
    public DxwEventAdvert ad;
    public List<TabItem> sub_tab_list;
    public String article_num = "";
    public String read_num;
    public AuthorStockPoolData stock_pool_data;
    public Map<String, String> follow_param;
    /**
     * An author_type of 1 or 3 makes isGuest return true. Any other value, including the default
     * 0, returns false.
     */
    public int author_type;
    public int fans_num;
    public int like_num;
    public String confirm_info = "";
    public int is_push_open = 0;
    public int is_shield;
    public int is_fans;
    public int is_author_self = 0;
    public int is_show_v_tag;
    public String option_key; // 推荐面板返回关注的key, 请求关注接口带过去
    public Param  video_intro; // 专家视频直播介绍文案
    public List<RemindBean>   remind; // 会员提醒
    public LiveRemindData     live_remind; // 实时播报
    /**
     * 0: 没有直播; 1: 直播中
     */
    public int                is_living;
    public TextParam read_tips;
    public ImageParam live;
    public List<CourseItemNewBean>      course_list;
    public Param setting_param;
    public PrivateComunityData          privacy_data;
    public TalkData                     chat_data;

    public String head_img;
    public ImageParam  team_info;
    public AuthSubscribeData privacy_subscribe_data;

    public LiveData live_data;

    /**
     * 是否是机构 true(author_type=1或author_type=3): 机构(群主配置文案 直播权限), false: 投顾
     * @return
     */
    public boolean isGuest() {
        return author_type == 1 || author_type == 3;
    }

    @Override
    public LiveData getLiveData() {
        return live_data;
    }

    public boolean isFollowed() {
        return is_fans == 1;
    }

    public boolean isPushOpen() {
        return is_push_open == 1;
    }

    public boolean isShowVTag() {
        return is_show_v_tag == 1;
    }

    public boolean isAuthorSelf() {
        return is_author_self == 1;
    }

    /**
     * 拉黑
     * @return
     */
    public boolean isBlock() {
        return is_shield == 1;
    }

    public void setPushState(boolean isOpen) {
        // The boolean is stored as 1 or 0, so isPushOpen returns the same value that was passed in
        // here.
        is_push_open = isOpen ? 1 : 0;
    }

    public void setBlocked(boolean isBlock) {
        // setBlocked also writes 1 or 0, so isBlock reads back the value it was given.
        is_shield = isBlock ? 1: 0;
    }

    public boolean isLiving() {
        return is_living == 1;
    }

    /**
     * 翻转关注状态
     */
    public void reverseFollowStatus() {
        // Any is_fans value other than 1 counts as not followed, and the else branch then follows
        // and adds one fan. For example, is_fans 0 with fans_num 10 becomes 1 and 11, and a second
        // call restores 0 and 10.
        if (is_fans == 1) {
            fans_num--;
            is_fans = 0;
        } else {
            fans_num++;
            is_fans = 1;
        }
    }

    /**
     * 翻转推送状态
     */
    public void reversePushState() {
        // Any value other than 1 flips to 1, not just 0, so after one call the field holds only 0
        // or 1.
        is_push_open = is_push_open == 1 ? 0 : 1;

    }
}
