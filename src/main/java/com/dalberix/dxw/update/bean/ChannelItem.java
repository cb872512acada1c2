package com.dalberix.dxw.update.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * One Oppo notification channel to create: id, display name and push type.
 */
public class ChannelItem extends NoProguard {
    public String channel_id;
    public String channel_name;
    public int push_type;
}
