/*
 * Follow state of an author: status 1 means followed, and reverseFollowStatus flips it while
 * moving the follower count num by one to match.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;

public class AuthorFollowStatus extends NoProguard {
    public int status;
    public int num;

    public boolean isFollowed() {
        return status == 1;
    }

    /**
     * 翻转关注状态
     */
    public void reverseFollowStatus() {
        if (status == 1) {
            num--;
            status = 0;
        } else {
            num++;
            status = 1;
        }
    }
}
