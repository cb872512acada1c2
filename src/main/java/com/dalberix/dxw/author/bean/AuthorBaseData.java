/*
 * Read-only view of an author record whose public fields are filled directly, exposed through the
 * AuthorProvider getters. The integer flags count as true only when they equal 1. Follow state is
 * the one value changed after loading, either set outright or toggled.
 */
package com.dalberix.dxw.author.bean;

import com.dalberix.dxw.community.live.dateinterface.AuthorProvider;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

import java.util.Map;

public class AuthorBaseData extends NoProguard implements AuthorProvider {
    public String author_id;
    public String avatar;
    public String confirm_info;
    public String name;
    public String text;

    /**
     * Follow flag kept as an int: 1 means followed, and any other value (0, 2, -1) reads as not
     * followed.
     */
    public int is_follow;
    public int is_show_follow;//是否展示关注按钮
    public int is_show_v_tag;//是否展示认证标签
    public Map<String, String> follow_param;

    public Param author;//用户跳转参数
    public Param usage_intro;

    public Param chat_param;// 聊天跳转参数

    @Override
    public String getAuthorId() {
        return author_id;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIntro() {
        // Returns the same confirm_info field as getConfirmTips, so the intro and the confirm tips
        // always match.
        return confirm_info;
    }

    @Override
    public String getDesc() {
        return text;
    }


    @Override
    public Param getParam() {
        return author;
    }

    @Override
    public boolean isShowVTag() {
        return is_show_v_tag == 1;
    }

    public boolean isShowFollow() {
        return is_show_follow == 1;
    }

    @Override
    public boolean isFollowed() {
        return is_follow == 1;
    }

    public void setFollowed(boolean followed) {
        this.is_follow = followed ? 1 : 0;
    }

    @Override
    public void reverseFollowState() {
        // Toggles through isFollowed, so a stored 1 becomes 0 and any other value (for example 2)
        // becomes 1, leaving only 0 or 1 afterwards.
        this.is_follow = !isFollowed() ? 1 : 0;
    }

    @Override
    public Map<String, String> getFollowParam() {
        return follow_param;
    }

    @Override
    public String getConfirmTips() {
        return confirm_info;
    }
}
