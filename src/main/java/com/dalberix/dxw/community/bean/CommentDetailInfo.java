/*
 * Holds one comment as the community API delivers it: the commenter, the user being replied to,
 * the content and 0/1 flags. The replies nest as the same type, so a reply can carry its own
 * reply_list.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 评论详情
 * */
public class CommentDetailInfo extends NoProguard {
    public String comment_id = "";
    public GuideInfo comment; // 评论者
    public GuideInfo reply; // 被评论者
    public ContentText content; // 评论内容
    public int is_show_tips = 0; //	是否显示量化榜提示
    public int top = 0; //是否置顶。0：否，1：是
    public int is_show_v_tag = 0;
    public int delete = 0;
    public String time = ""; // 时间
    public List<CommentDetailInfo> reply_list;// 评论列表
    public String reply_num;// 评论数量

    /**
     * Each flag accessor treats only the value 1 as true; 0 or any other number reads as false.
     */
    public boolean isShowUserTips(){
        return is_show_tips == 1;
    }

    public boolean isShowVtag() {
        return is_show_v_tag == 1;
    }

    public boolean isToped() {
        return top == 1;
    }
}
