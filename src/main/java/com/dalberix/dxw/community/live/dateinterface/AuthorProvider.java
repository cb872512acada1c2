/*
 * Data an author header needs: identity, display texts, follow state with its confirm tip, and
 * parameters for opening the author and for following.
 */
package com.dalberix.dxw.community.live.dateinterface;

import com.dalberix.library.bean.Param;

import java.util.Map;

public interface AuthorProvider {
    String getAuthorId();
    String getAvatar();
    String getIntro();
    String getName();
    String getDesc();
    boolean isShowVTag();
    boolean isFollowed();

    String getConfirmTips();
    public Param getParam();

    public Map<String, String> getFollowParam();

    void reverseFollowState();
}
