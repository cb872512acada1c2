/*
 * Holds the server's settings groups and flattens them for the adapter. process() walks each group
 * in order and marks its first and last item. It fills the tips of the upgrade item and the
 * video-permission item, and appends every item to total_list.
 */
package com.dalberix.dxw.uc.setting.bean;

import com.dalberix.dxw.app.DxwApp;
import com.dalberix.dxw.utils.PermissionUtils;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.TextParam;

import java.util.ArrayList;
import java.util.List;

public class SysSettingData extends NoProguard {
    /**
     * process() appends to this list without clearing it, so a second call adds each item again.
     */
    public List<SysSettingItem> total_list = new ArrayList<>();;
    public List<List<SysSettingItem>> list;
    public TextParam app_confirm_info;

    public SysSettingItem itemVideoPermission;
    public void process(String updateTips){
        // With no groups, nothing is marked and total_list stays empty.
        if (list == null) {
            return;
        }
        for (List<SysSettingItem> one : list) {
            // A one-item group gets both flags. An empty group makes get(0) throw.
            one.get(0).setGroupFirst(true);
            one.get(one.size() - 1).setGroupLast(true);
            for(SysSettingItem item: one) {
                if (item.isUpgrade()) {
                    item.tips = updateTips;
                } else if (item.isVideoPermission()){
                    itemVideoPermission = item;
                    // The tip is read from the current floating-dialog permission, so it asks to
                    // turn floating playback off when the permission is held and on when it is
                    // not.
                    item.tips = PermissionUtils.hasFloatDialogPermission(DxwApp.instance()) ? "去关闭悬浮框播放" : "去开启悬浮框播放";
                }
                total_list.add(item);
            }
        }
    }

}
