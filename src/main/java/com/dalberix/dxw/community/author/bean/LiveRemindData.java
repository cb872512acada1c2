/*
 * Live broadcast reminder with a tag, title and Param. isLiving is true only for info_type 2, so a
 * preview (1) reads as false.
 */
package com.dalberix.dxw.community.author.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class LiveRemindData extends NoProguard {
    public String tag; // 标签
    /**
     * 1: 直播预告; 2: 直播中
     */
    public int info_type;
    public Param param;
    public String title;

    public boolean isLiving() {
        return info_type == 2;
    }
}
