/*
 * Holds a list of setting items.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.dxw.common.bean.SettingItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class TalkSettingData extends NoProguard {
    public List<SettingItem> list; // 列表
}
