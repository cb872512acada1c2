/*
 * Display data for one entry: avatar, name, intro, live_tag and a Param. isLiving and isAdd are
 * true only when their int flag equals 1, so the default 0 reads as false.
 */
package com.dalberix.dxw.main.fragment1.bean;

import com.dalberix.library.bean.NoProguard;
import com.dalberix.library.bean.Param;

public class VGuestItem extends NoProguard {
    public String avatar;
    public String name;
    public String intro;
    public Param param;
    public int is_living;
    public String live_tag;
    public int is_add;

    public boolean isLiving() {
        return is_living == 1;
    }

    public boolean isAdd() {
        return is_add == 1;
    }
}
