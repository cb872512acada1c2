/*
 * Holds grouped settings; process flattens them into item_list for display.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class SettingData extends NoProguard {
    public String title;
    public List<SettingGroupItem> list;
    public List<SettingItem> item_list = new ArrayList<>();
    public SettingItem diejia;


    /**
     * Needs list non-null and every group non-empty; item_list is never cleared, so each call
     * appends the items again.
     */
    public void process() {
        for (SettingGroupItem groupItem : list) {
            groupItem.list.get(0).title = groupItem.title;
            item_list.addAll(groupItem.list);
        }
    }
}
