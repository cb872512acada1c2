/*
 * Response of the alert settings page. Its groups feed SettingGroupAdapter, and isSubscribed turns
 * the int flag into a boolean in which any value other than 1 means not subscribed.
 */
package com.dalberix.dxw.startmarket.daban.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 打板预警设置页：各组预警项、订阅提示文字与订阅信息；只有已订阅（is_subscribe 为 1）的用户能保存设置
 */
public class DabanWarnSettingData extends NoProguard {
    public List<DabanSettingGroupInfo> list;
    public String recommend;
    public SubscribeInfo subscribe;
    public int is_subscribe;

    public boolean isSubscribed() {
        return is_subscribe == 1;
    }
}
