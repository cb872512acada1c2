/*
 * Collected-article page: a BaseTopicListData of TopicItemCompactData items, adding nothing of its
 * own.
 */
package com.dalberix.dxw.uc.collect.bean;

import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;

public class ArticleCollectData extends BaseTopicListData<TopicItemCompactData> {

}
