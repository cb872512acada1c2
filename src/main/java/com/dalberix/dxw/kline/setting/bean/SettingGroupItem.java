/*
 * Pairs a group title with the setting items shown under it.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class SettingGroupItem extends NoProguard {
    public String title;
    public List<SettingItem> list;
}
