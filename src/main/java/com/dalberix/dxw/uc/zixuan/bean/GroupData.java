/*
 * Holds one list of groups as received: title and text, the group limit, the number of groups
 * created, and the items.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class GroupData extends NoProguard {
    public String title;
    public String text;
    public int max_group_count;
    public int create_group_count;

    public List<GroupItem> list;
}
