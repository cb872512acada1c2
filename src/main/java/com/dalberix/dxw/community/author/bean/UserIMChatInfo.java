/*
 * Holds a single IM chat id string for a user.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;

public class UserIMChatInfo extends NoProguard {

    /**
     * lec_chat_id	string	可选	ID
     */
    public String lec_chat_id;
}
