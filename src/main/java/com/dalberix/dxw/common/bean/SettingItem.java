/*
 * Data for one setting: id, name and type strings, plus the list of TabItem options that can be
 * chosen for it.
 */
package com.dalberix.dxw.common.bean;

import com.dalberix.dxw.base.bean.TabItem;
import com.dalberix.library.bean.NoProguard;

import java.util.List;

/**
 * 描述: 设置 数据项
 */

public class SettingItem extends NoProguard {
    public String id;
    public String name;
    public String type;
    /**
     * 设置项列表
     */
    public List<TabItem> options;

}
