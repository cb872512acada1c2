/*
 * Pairs an author's follow status with their subscription status in one holder.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;

public class AuthorExtenedInfo extends NoProguard {
    public AuthorFollowStatus follow_info;
    public AuthorSubscribeStatus subscribe_info;
}
