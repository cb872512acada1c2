/*
 * Holds a message center response: the service_msg value, the last message time, a merged item
 * list, items grouped by day, and filter tabs.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MessageCenterData extends NoProguard {

    public int service_msg;
    public String last_msg_time;
    public List<MessageItem> mergeList;
    public List<MessageDayListItem> list;
    public List<TabItem>  filter_type;




}
