package com.dalberix.dxw.community.common.listener;

import com.dalberix.dxw.community.bean.CommentDetailInfo;
import com.dalberix.dxw.community.bean.ImageInfo;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;
import com.dalberix.library.listener.OperateListener;
import com.dalberix.library.listener.SuccessOperateListener;

import java.util.List;
import java.util.Map;

/**
 * 帖子操作回调 from the topic list and detail adapters. Every method does nothing here, so a page
 * overrides only the actions it supports.
 */
public abstract class SimpleTopicEventListener {
    /**
     * 点赞 or cancel it.
     */
    public void onTopicLike(TopicItemCompactData topic, boolean isLike, int position, OperateListener listener) {
    }

    /**
     * 关注 or unfollow the author.
     */
    public void onFollow(Map<String, String> param, boolean isFollow, OperateListener listener) {
    }

    public void onImageClick(List<ImageInfo> images, int position) {
    }

    /**
     * 评论 the topic, or reply to the given comment when it is not null.
     */
    public void onStartComment(TopicItemCompactData topic, CommentDetailInfo comment, int position, OperateListener listener) {
    }

    public void onDeleteComment(TopicItemCompactData topic, CommentDetailInfo comment, int position, OperateListener listener) {
    }

    public void onDeleteTopic(TopicItemCompactData topic, int position, OperateListener listener) {
    }

    /**
     * 收藏 or cancel it.
     */
    public void onCollectChange(TopicItemCompactData topic, int position, int collectState, SuccessOperateListener listener) {
    }

    /**
     * The topic's content has been drawn.
     */
    public void onContentRenderFinish() {
    }

    /**
     * 加入圈子.
     */
    public void onJoinCommunity() {
    }
}
