/*
 * Holds the data of a community article detail page on top of TopicBaseData, and presents its
 * author to the floating author header through AuthorFloatInfo. Most of those getters return
 * inherited fields unchanged. getTag and getFuans return author_tag and fans_desc, which this
 * class declares. This class keeps no follow field: isFollow reads isFollowed and setFollow passes
 * the value to the base class. The int flags is_collect, is_subscribe and is_disable_subscribe
 * count as true only when they equal 1.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.dxw.account.account.bean.PopDialogData;
import com.dalberix.dxw.account.bean.TradeAuthorityBean;
import com.dalberix.dxw.bigv.bean.LiveTipData;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.course.bean.CourseSubscribeInfo;
import com.dalberix.dxw.pay.bean.BannerTipsInfo;
import com.dalberix.dxw.pay.bean.PayBoxData;
import com.dalberix.dxw.remind.RemindBean;
import com.dalberix.dxw.stock.bean.StockBase;
import com.dalberix.dxw.stock.eventindustry.bean.StockBean;
import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.DialogTipsInfo;
import com.dalberix.library.bean.FloatImageBean;
import com.dalberix.library.bean.ImageParam;
import com.dalberix.library.bean.Param;
import com.dalberix.library.bean.ShareTextBean;
import com.dalberix.library.bean.TextParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComunityDetailData extends TopicBaseData implements AuthorFloatInfo{
    public String author_id;
    public int show_follow_interval;
    public int show_follow_read_duration;
    public ShareTextBean share_info;
    public List<StockBase> html_stock_list;
    public CommentLike like;
    public int is_show_follow_tips;
    public String fans_desc;
    public String topic_title;
    public List<RemindBean> remind;
    public PopDialogData authorize_promt;
    public String html_content;
    public List<String>     html_img;
    public int show_chat_button;
    public StockBean stock;
    public LiveTipData live_remind;
    public List<String> author_tag;
    public HashMap<String, Param> topic_title_map;
    public DxwEventAdvert ad;
    public String tail_model;

    /**
     * 1 means collected, and isCollected treats any other value as not collected.
     */
    public int is_collect;

    public Param button_jump;
    public int     is_subscribe;
    public int     is_disable_subscribe;
    public int     show_subscribe_button;
    public CourseSubscribeInfo bottom_subscribe;
    public PopDialogData login_promt;
    public PayBoxData level_tips;
    public String view_not_allow_tips;
    public TextParam desc_param;
    public Param ke_fu;
    public FloatImageBean float_data;
    public BannerTipsInfo xufei_tips;
    public ImageParam activity;
    public TradeAuthorityBean trade_authority_prompt;
    public ImageParam ad_active;
    public DialogTipsInfo tips;

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Param getAuthorParam() {
        return author;
    }

    @Override
    public List<String> getTag() {
        return author_tag;
    }

    @Override
    public String getFuans() {
        return fans_desc;
    }

    @Override
    public String getFunsNum() {
        return fans_num;
    }

    @Override
    public String getReadNum() {
        return read_num;
    }

    @Override
    public String getArticleNum() {
        return article_num;
    }

    @Override
    public String getLikeNum() {
        return like_num;
    }

    @Override
    public Map<String, String> getFollowParam() {
        return follow_param;
    }

    /**
     * Passes the new state to the TopicBaseData implementation, since this class keeps no follow
     * field of its own.
     */
    @Override
    public void setFollow(boolean isFollow) {
        super.setFollow(isFollow);
    }

    @Override
    public boolean isFollow() {
        return isFollowed();
    }

    /**
     * Toggles the flag: 1 becomes 0, and any other value (0, or something like 2) becomes 1. After
     * one call the field is always 0 or 1, for example 1 -> 0 -> 1.
     */
    public void reverseCollect() {
        is_collect = is_collect == 1 ? 0 : 1;
    }

    public boolean isCollected() {
        return is_collect == 1;
    }

    public boolean isSubscribe() {
        return is_subscribe == 1;
    }

    /**
     * Like the other flags here, only 1 counts as true.
     */
    public boolean isDisableSubscribe() { return is_disable_subscribe == 1; }
}
