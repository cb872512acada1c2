/*
 * Private community data: author intro, subscribe banner, filter tabs, a param map and two flags
 * where 1 means true.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.community.common.bean.CommunityTabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;
import java.util.Map;

public class PrivateComunityData extends NoProguard {
    public String author_intro; // 群主简介
    public CommunityBannerData subscribe_henfu; //  横幅
    public List<CommunityTabItem> filter_type; //  列表标签
    /**
     * chat_type 1 makes isSelfChat true and is_subscribe 1 makes isSubscribe true. Other values,
     * including the default 0, read as false.
     */
    public int chat_type; // 1是群主不能私聊自己
    public Map<String, String> param;
    public int is_subscribe;

    /**
     * 是否是群主本人私聊
     * @return
     */
    public boolean isSelfChat() {
        return chat_type == 1;
    }

    public boolean isSubscribe() {
        return is_subscribe == 1;
    }
}
