/*
 * Holds a titled, described list of numeric setting items, each with bounds.
 */
package com.dalberix.dxw.kline.setting.bean;

import com.dalberix.library.bean.NoProguard;

import java.util.List;

public class ZhibiaoSettingData extends NoProguard {
    public String title;
    public String desc;
    public List<ZhibiaoSettingItem> list;
}
