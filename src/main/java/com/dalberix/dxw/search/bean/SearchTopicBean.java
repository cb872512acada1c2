/*
 * Reuses TopicItemCompactData unchanged under a type name of the search package.
 */
package com.dalberix.dxw.search.bean;

import com.dalberix.dxw.community.common.bean.TopicItemCompactData;

public class SearchTopicBean extends TopicItemCompactData {
}
