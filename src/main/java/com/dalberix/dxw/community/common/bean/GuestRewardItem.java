package com.dalberix.dxw.community.common.bean;

import com.dalberix.dxw.pay.bean.SubscribeInfo;
import com.dalberix.library.bean.NoProguard;

/**
 * 打赏选项: one amount the user can reward a guest with, and the order it pays.
 */
public class GuestRewardItem extends NoProguard {
    public String icon;
    public String desc;
    public String price;
    public String unit;
    public SubscribeInfo pay_info;

    /**
     * Which option the user picked in the reward dialog; not sent by the server.
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
