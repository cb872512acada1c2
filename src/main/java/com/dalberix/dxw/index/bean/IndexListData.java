/*
 * Holds a refresh_time value and the list of index groups to display.
 */
package com.dalberix.dxw.index.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class IndexListData extends NoProguard {
    public int refresh_time;
    public List<IndexGroupItem> group_list;
}
