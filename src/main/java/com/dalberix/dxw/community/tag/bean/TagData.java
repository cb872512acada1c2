/*
 * Holds a tag's topic list as compact topic items, plus the tag's name in tag_name.
 */
package com.dalberix.dxw.community.tag.bean;

import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;

public class TagData extends BaseTopicListData <TopicItemCompactData> {
    public String tag_name;
}
