/*
 * Holds the base data of one community topic: author and follow state, content with fold settings,
 * images, video, attachments, counts kept as strings, coupon, subscription, stock and comment
 * data. Integer flags use 0/1 and are read through boolean accessors that treat only 1 as true.
 * The follow flag is the one field with setters, setFollow and revertFollow, so follow changes can
 * be written back into the same object.
 */
package com.dalberix.dxw.community.bean;

import android.text.TextUtils;

import com.dalberix.dxw.base.bean.ChatParam;
import com.dalberix.dxw.coupon.bean.CouponBannerData;
import com.dalberix.dxw.pay.bean.EventPayBoxData;
import com.dalberix.dxw.player.bean.VideoItem;
import com.dalberix.dxw.product.bean.PopularData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.TextParam;
import com.dalberix.library.bean.TextTagBean;
import com.dalberix.library.bean.TopicAttachmentInfo;

import java.util.List;
import java.util.Map;

/**
 * 帖子基本数据
 * */
public class TopicBaseData extends NoProguard {
    public String id = ""; // 帖子ID
    public String title; // 帖子标题
    public Map<String, String> follow_param; // 关注参数
    public int is_show_follow; // 是否显示关注按钮，后端判断  0：不显示，1：显示
    public int is_followed; // 是否关注用户，后端判断 0：否，1：是
    public Param author; // 作者信息
    public TextParam fromParam;
    public String avatar = ""; // 头像
    public int is_show_v_tag; // 是否显示v标签
    public String name = ""; // 昵称
    public String confirm_info = "";// 认证信息
    public String time = ""; // 发布时间
    public String from = ""; // 来源
    public int is_author_self; // 是否为博主本人，后端判断  0：否，1：是
    /**
     * Starts at 2 unless the loaded data sets another value.
     */
    public int max_line = 2; // 最大行数
    public ContentText content; // 文章内容
    public String more_text; // 全文/图文切换文字。为空则不显示切换按钮，不为空时，点击切换内容显示，并切换文字（如有：全文|图文）
    public List<ImageInfo> img_list; // 图片列表
    public VideoItem video; // 视频
    public List<TopicAttachmentInfo> attachment; // 附加信息
    public String read_num; // 阅读次数
    public String fans_num; // 粉丝数
    public String article_num; // 帖子数
    public String like_num; // 点赞数
    public CouponBannerData coupon; // 优惠券信息
    public Param param; // 获取详情和全文内容所传递的参数
    public EventPayBoxData subscribe_info;
    public TextTagBean text_tag; //标签列表

    public PopularData stock_box;//人气牛股数据
    public ChatParam wen_gu; // 文股跳转信息

    public CommentListData comment;

    public boolean isShowVTag(){
        return is_show_v_tag == 1;
    }

    public boolean isFollowed(){
        return is_followed == 1;
    }

    public boolean isAuthorSelf(){
        return is_author_self == 1;
    }

    public boolean isShowFollow(){
        return is_show_follow == 1;
    }

    /**
     * The fold toggle applies whenever more_text is non-null and non-empty; null or "" means no
     * toggle button.
     */
    public boolean isFoldStyle(){
        return !TextUtils.isEmpty(more_text);
    }

    /**
     * Stores the boolean as 1 for followed and 0 otherwise.
     */
    public void setFollow(boolean followed){
        is_followed = followed ? 1 : 0;
    }

    /**
     * Toggles between 1 and 0; any value other than 1 counts as not followed and so becomes 1.
     */
    public void revertFollow() {
        this.is_followed = isFollowed() ? 0 : 1;
    }
}
