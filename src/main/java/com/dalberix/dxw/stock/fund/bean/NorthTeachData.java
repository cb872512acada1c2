/*
 * Adds no members; it fixes BaseTopicListData's item type to TopicItemCompactData.
 */
package com.dalberix.dxw.stock.fund.bean;

import com.dalberix.dxw.community.common.bean.BaseTopicListData;
import com.dalberix.dxw.community.common.bean.TopicItemCompactData;

public class NorthTeachData extends BaseTopicListData<TopicItemCompactData> {

}
