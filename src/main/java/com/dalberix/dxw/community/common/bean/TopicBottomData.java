/*
 * Groups the data of a topic's bottom_list: like state, comment list, a private chat param and the
 * read count as a string.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.community.bean.CommentLike;
import com.dalberix.dxw.community.bean.CommentListData;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class TopicBottomData extends NoProguard {

    public CommentLike like;
    public CommentListData comment;
    public Param private_chat;
    public String read_num;

}
