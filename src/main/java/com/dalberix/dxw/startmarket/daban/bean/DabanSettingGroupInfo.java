/*
 * One alert-settings group as parsed: a title and its TabItems, whose selection
 * SettingGroupAdapter toggles in place.
 */
package com.dalberix.dxw.startmarket.daban.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 打板预警设置的一组：组名与可多选的预警项（选中项的 v 随设置保存）
 */
public class DabanSettingGroupInfo extends NoProguard {
    public String title;
    public List<TabItem> list;
}
