/*
 * Adds an id to TabItem so a picked value can be posted by that id.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.dxw.base.bean.TabItem;

public class SettingTabItem extends TabItem {
    public String id;
}
