/*
 * Settings for group editing: the open and group limits, the recommended and user group lists, and
 * subscription info.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

public class GroupSettingData extends NoProguard {
    // 最大打开数量
    public int max_open_count;

    // 最大可创建分组数量提示
    public String max_group_tips;

    // 推荐列表
    public GroupData system_group;

    public GroupData user_group;

    public SubscribeInfo subscribe;

    /**
     * True exactly when subscribe is null.
     */
    public boolean isSubscribe(){
        return subscribe == null;
    }
}
