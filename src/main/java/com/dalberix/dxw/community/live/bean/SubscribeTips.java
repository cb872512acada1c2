/*
 * Bean pairing a subscription id with its alert text.
 */
package com.dalberix.dxw.community.live.bean;

import com.dalberix.library.bean.NoProguard;

// 聊天隐私访问控制
public class SubscribeTips extends NoProguard {
    public String subscribe_id;
    public String subscribe_alert; // 提示
}
