/*
 * Extends the base topic data with list-display fields: a type string, 0/1 permission and state
 * codes, a comment preview, a bottom bar, a quoted question, images and related items. The boolean
 * helpers read each code as true only for its stated value. getTypeIdStr builds a combined key
 * from type and id.
 */
package com.dalberix.dxw.community.common.bean;

import android.text.TextUtils;

import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.TopicBaseData;
import com.dalberix.dxw.stock.bean.HomeFListBean;

import java.util.List;
import java.util.Map;

public class TopicItemCompactData extends TopicBaseData {

    public static final String TypeEvent = "event";
    // 帖子 文章
    public static final String TypeArticle = "article";
    public static final String TypeTopicIndex = "topic_index";

    public String type = "";
    public String title_color;
    public String tail_model;
    public String comment_prompt;

    public int num;
    // 删除按钮，0=不显示，1=显示
    public int delete;
    // 是否有权限评论，0=不能，1=可以
    public int enable_comment;
    // 是否置顶，1=置顶
    public int is_top;
    // 是否显示精华按钮，1=显示
    public int is_show_worth;
    // 1=免费
    public int free;
    //是否订阅主题（1：订阅，0其他）
    public int subscribe;
    //消息页 tips
    public String comment_tips = "";
    //显示评论区域
    public List<CommentDetailInfo> list;
    public CommentLike like;
    public TopicBottomData bottom_list;
    // 专栏id
    public String quanzi_id = "";
    // 主要用于专栏筛选
    public Map<String,String> collect_param;
    public ReferQuestion include;
    public List<String> html_img;
    public String html_content;
    public List<HomeFListBean> f_list;
    public CourseRefData relation_book;

    public int topic_type;//1=普通话题，0=段子。

    /**
     * A null or empty type also counts as an article, so an item without a type is handled like
     * one.
     */
    public boolean isArticle() {
        return TypeArticle.equals(type) || TextUtils.isEmpty(type);
    }

    public boolean isTop() {
        return is_top == 1;
    }

    public boolean isShowWorth() {
        return is_show_worth == 1;
    }

    public boolean isFree() {
        return free == 1;
    }

    public boolean canDeleteTopic() {
        return delete == 1;
    }

    public boolean canComment() {
        return enable_comment == 1;
    }

    /**
     * An unset topic_type reads as the int default 0, so this returns true unless the field holds
     * another value.
     */
    public boolean isCommunityTopic() {
        return topic_type == 0;
    }
    public boolean isSubscribe() {
        return subscribe == 1;
    }

    public String getTypeIdStr() {
        // A null type or id is replaced by an empty string on the object itself before joining.
        // For example, type "article" and id "42" give "article42", and a null type with id "42"
        // gives "42".
        type = (type == null ? "" : type);
        id = (id == null ? "" : id);
        return type + id;
    }
}
