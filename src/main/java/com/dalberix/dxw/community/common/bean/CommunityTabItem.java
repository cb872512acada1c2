/*
 * Maps the inherited type code to tab kinds: 0 topic, 2 course, 3 private, 5 stock pool, 6 talk
 * and 7 live list. Any other code matches none of these checks.
 */
package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.common.bean.CommonTabItem;

public class CommunityTabItem extends CommonTabItem {

    public boolean isTopic() {
        return type == 0;
    }

    public boolean isCourse() {
        return type == 2;
    }

    public boolean isPrivate() {
        return type == 3;
    }

    public boolean isStockPool() {
        return type == 5;
    }


    public boolean isLiveList() {
        return type == 7;
    }

    public boolean isTypeTalk() {
        return type == 6;
    }
}
