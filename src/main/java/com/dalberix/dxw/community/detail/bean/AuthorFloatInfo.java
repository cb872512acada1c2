/*
 * Read-only view of an article author for the floating author header. setFollow lets the header
 * flip the follow state after a follow request succeeds. ComunityDetailData and TopicDetailData
 * implement it.
 */
package com.dalberix.dxw.community.detail.bean;

import com.dalberix.library.bean.Param;

import java.util.List;
import java.util.Map;

public interface AuthorFloatInfo {
    boolean isShowVTag();
    String getAvatar();
    String getName();
    boolean isFollow();
    Param getAuthorParam();
    List<String> getTag();
    String getFuans();

    String getFunsNum();
    String getReadNum();
    String getArticleNum();
    String getLikeNum();

    Map<String, String> getFollowParam();
    void   setFollow(boolean follow);
}
