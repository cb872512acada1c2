/*
 * A group with an id, a label and integer flags; only the value 1 reads as true, and the helpers
 * flip status and is_select between 0 and 1.
 */
package com.dalberix.dxw.uc.zixuan.bean;

import com.dalberix.library.bean.NoProguard;

/**
 * 分组
 */
public class GroupItem extends NoProguard {

    public String id;
    public String text;
    // 是否打开自选（1=打开，0=关闭）对系统自选列表无效
    public int status;
    // 是否已选中（1=是，0=否） 对用户自选列表无效
    public int is_select;
    public int is_subscribe;

    public boolean isOpen(){
        return status == 1;
    }

    public boolean isSelected() {
        return is_select == 1;
    }

    public void reverseOpenState() {
        status = isOpen() ? 0:1;
    }

    public void revertSelect() {
        is_select = isSelected() ? 0:1;
    }
}
