package com.dalberix.dxw.community.home.bean;

import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;

/**
 * 圈子帖子列表. Adds the server time of this response, which is stored as the time the user last
 * entered the community (see TopicEnterManager).
 */
public class CommunityTopicListData extends BaseTopicListData<TopicItemCompactData> {
    public String time;
}
