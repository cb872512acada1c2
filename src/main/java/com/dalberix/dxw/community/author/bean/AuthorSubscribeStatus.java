/*
 * Subscription state for an author, with flags and display strings.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class AuthorSubscribeStatus extends NoProguard {
    /**
     * status 1 means subscribed and enable_subscribe 1 means a subscription can be opened. Any
     * other value reads as false in the two getters.
     */
    public int status;
    /**
     * 是否可开通订阅
     */
    public int enable_subscribe;
    /**
     * num and expire_time are strings that default to empty rather than null.
     */
    public String num = "";
    public String expire_time = "";
    public SubscribeInfo subscribe;

    public boolean isSubscribe() {
        return status == 1;
    }

    public boolean canSubscribe() {
        return enable_subscribe == 1;
    }
}
