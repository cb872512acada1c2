/*
 * Groups the message items of one day; date starts as an empty string rather than null.
 */
package com.dalberix.dxw.uc.message.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class MessageDayListItem extends NoProguard {

    public String date = "";
    public List<MessageItem> list;
}
