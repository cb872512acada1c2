/*
 * Chat entry data: a param map, a chat_type code, subscription info for the normal and privacy
 * cases, and a banner.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.Map;

public class TalkData extends NoProguard {
    public Map<String, String> param;

    /**
     * 1可以私聊;2是机构隐私群才显示,是群主的时候才显示;3是非机构隐私群才显示,未订阅的显示;
     */
    public int chat_type;
    public SubscribeInfo subscribe;
    public CommunityBannerData subscribe_henfu;
    public SubscribeInfo subscribe_privacy;

    /**
     * Only chat_type 1 counts as self chat here; types 2 and 3 both return false.
     */
    public boolean isSelfChat() {
        return chat_type == 1;
    }
}
