/*
 * Plain holder of an author subscription's id, display text, channel and expiry time, all kept as
 * strings.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;

public class AuthSubscribeData extends NoProguard {
    public String id;
    public String text;
    public String subscribe_channel;
    public String subscribe_expire_time;
}
