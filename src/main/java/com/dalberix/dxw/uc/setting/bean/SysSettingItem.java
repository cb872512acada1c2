/*
 * One settings row. It holds a label, a tip, a type code, a navigation param and a popup. The
 * three predicates compare type with the TYPE_ constants. The two private group flags are set by
 * SysSettingData.process and read by SysSettingAdapter to place spacers and dividers.
 */
package com.dalberix.dxw.uc.setting.bean;

import com.dalberix.dxw.uc.start.DxwEventAdvert;
import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class SysSettingItem extends NoProguard {
    public static final int TYPE_UPGRADE = 1;
    public static final int TYPE_CLEAR_CACHE = 2;
    public static final int TYPE_VIDEO_PERMISSION = 3;

    public String name;
    public String tips;
    /**
     * A value other than 1, 2 or 3 matches none of the predicates, and the item is treated as a
     * plain row.
     */
    public int type;
    public Param param;
    public DxwEventAdvert popup_param;

    /**
     * These stay false until process() marks the item, so an unprocessed item shows a top spacer
     * (except on row 0) and a divider.
     */
    private boolean isGroupFirst;
    private boolean isGroupLast;

    public boolean isUpgrade(){
        return type == TYPE_UPGRADE;
    }

    public boolean isClearCache() {
        return type == TYPE_CLEAR_CACHE;
    }

    public boolean isVideoPermission() {
        return type == TYPE_VIDEO_PERMISSION;
    }

    public boolean isGroupFirst() {
        return isGroupFirst;
    }

    public void setGroupFirst(boolean groupFirst) {
        this.isGroupFirst = groupFirst;
    }

    public boolean isGroupLast() {
        return isGroupLast;
    }

    public void setGroupLast(boolean groupLast) {
        this.isGroupLast = groupLast;
    }
}
