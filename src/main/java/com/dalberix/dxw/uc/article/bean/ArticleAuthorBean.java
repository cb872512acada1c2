/*
 * Carries an article author's profile fields; the int flags count as true only when they equal 1.
 */
package com.dalberix.dxw.uc.article.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

/**
 * 文章作者信息
 */

public class ArticleAuthorBean extends NoProguard {

    public String author_id;

    public String avatar;

    public int is_followed;

    public boolean isFollowed() {
        return is_followed == 1;
    }

    public int is_show_v_tag;

    public boolean isShowVTag() {
        return is_show_v_tag == 1;
    }

    public String nickname;

    public Param param;

    public String authentication;

    public void reverseFollowState() {
        // Any value other than 1 reads as unfollowed, so it flips to 1.
        is_followed = isFollowed() ? 0 : 1;
    }
}
