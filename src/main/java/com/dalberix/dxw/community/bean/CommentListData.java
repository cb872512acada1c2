/*
 * Groups a topic's comment section: the comment count as text, the like state, a link to more
 * comments and the comments shown.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextParam;

import java.util.List;

public class CommentListData extends NoProguard {
    public String num = ""; // 评论数量
    public CommentLike like; //点赞数量和状态
    public TextParam more; // 更多跳转
    public List<CommentDetailInfo> list; // 评论列表

}
