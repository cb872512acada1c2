/*
 * Holds a page of topic tag strings with last_time and total_time, and isHasLast is true only when
 * last_time is positive.
 */
package com.dalberix.dxw.community.publish.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TopicTagListData extends NoProguard {
    public List<String> tags;
    public int last_time;
    public int total_time;

    public boolean isHasLast() {
        return last_time > 0;
    }
}
