/*
 * Tracks whether the current user has liked an item and how many likes it has.
 */
package com.dalberix.dxw.community.bean;

import com.dalberix.library.bean.NoProguard;

public class CommentLike extends NoProguard {

    /**
     *  是否已赞。0：否，1：是
     */
    public int is_like = 0;

    /**
     * 点赞数量
     */
    public int num;

    /**
     * 是否已赞
     */
    public boolean isLiked() {
        return is_like == 1;
    }

    /**
     * Flips the like state locally and moves the count by one to match, e.g. liked with num 5
     * becomes unliked with 4.
     */
    public void reverseLike() {
        if(isLiked()) {
            is_like = 0;
            num--;
        }else {
            is_like = 1;
            num++;
        }
    }
}
